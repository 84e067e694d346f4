package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {
    public static final String KEY_01 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_02 = "device_brand";
    public static final String KEY_03 = "device_model";
    public static final String KEY_04 = "app_id";
    public static final String KEY_05 = "build_id";
    public static final String KEY_06 = "manufacturer";
    public static final String KEY_07 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_08 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_09 = "timezone";
    public static final String KEY_10 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_11 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_12 = "is_debuggable";
    public static final String KEY_13 = "app_version";
    public static final String KEY_14 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_15 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_16 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_17 = "timestamp";
    public static final String KEY_18 = "network_operator";
    public static final String KEY_19 = "battery_level";
    public static final String KEY_20 = "fingerprint";
    public static final String KEY_21 = "adb_enabled";
    public static final String KEY_22 = "is_tablet";
    public static final String KEY_23 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_24 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_25 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_26 = "screen_density";
    public static final String KEY_27 = "low_ram_device";
    public static final String KEY_28 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_29 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_30 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_31 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_32 = "os_version";
    public static final String KEY_33 = "cpu_architecture";
    public static final String KEY_34 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_35 = "installation_id";
    public static final String KEY_36 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_37 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_38 = "memory_total";
    public static final String KEY_39 = "battery_temperature";
    public static final String KEY_40 = "battery_voltage";
    public static final String KEY_41 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_42 = "free_storage";
    public static final String KEY_43 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_44 = "is_secure";
    public static final String KEY_45 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_46 = "security_patch";
    public static final String KEY_47 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_48 = "cpu_cores";
    public static final String KEY_49 = "uptime_millis";
    public static final String KEY_50 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_51 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_52 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_53 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_54 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_55 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_56 = "user_address";
    public static final String KEY_57 = "is_charging";
    public static final String KEY_58 = "total_storage";
    public static final String KEY_59 = "free_memory";
    public static final String KEY_60 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_61 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_62 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_63 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_64 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_65 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_66 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_67 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_68 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_69 = "locale_tag";
    public static final String KEY_70 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_71 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_72 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_73 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_74 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_75 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_76 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_77 = "has_nfc";
    public static final String KEY_78 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_79 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_80 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_81 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_82 = "screen_height";
    public static final String KEY_83 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_84 = "has_touch";
    public static final String KEY_85 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_86 = "boot_loader";
    public static final String KEY_87 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_88 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_89 = "battery_capacity";
    public static final String KEY_90 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_91 = "platform_version";
    public static final String KEY_92 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_93 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_94 = "has_bluetooth";
    public static final String KEY_95 = "has_wifi_direct";
    public static final String KEY_96 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_97 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_98 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_99 = "installed_apps";
    public static final String KEY_100 = "boot_millis";
    public static final String KEY_101 = "elapsed_millis";
    public static final String KEY_102 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_103 = "hardware_name";
    public static final String KEY_104 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_105 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_106 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_107 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_108 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_109 = "carrier_name";
    public static final String KEY_110 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_111 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_112 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_113 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_114 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_115 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_116 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_117 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_118 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_119 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_120 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_121 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_122 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_123 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_124 = "sensors";
    public static final String KEY_125 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_126 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_127 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_128 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_129 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_130 = "call_states";
    public static final String KEY_131 = "locale";
    public static final String KEY_132 = "battery_status";
    public static final String KEY_133 = "has_camera";
    public static final String KEY_134 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_135 = "screen_width";
    public static final String KEY_136 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_137 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_138 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_139 = CryptoUtil.decrypt(new byte[]{});

    public static JSONObject toJson(ProfileData2 data) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_01, data.field01);
            json.put(KEY_02, data.field02);
            json.put(KEY_03, data.field03);
            json.put(KEY_04, data.field04);
            json.put(KEY_05, data.field05);
            json.put(KEY_06, data.field06);
            if (data.field07 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field07) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_07, array);
            }

            if (data.field08 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field08) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_08, array);
            }

            json.put(KEY_09, data.field09);
            json.put(KEY_10, data.field10);
            json.put(KEY_11, data.field11);
            json.put(KEY_12, data.field12);
            json.put(KEY_13, data.field13);
            json.put(KEY_14, data.field14);
            json.put(KEY_15, data.field15);
            json.put(KEY_16, data.field16);
            json.put(KEY_17, data.field17);
            json.put(KEY_18, data.field18);
            json.put(KEY_19, data.field19);
            json.put(KEY_20, data.field20);
            json.put(KEY_21, data.field21);
            json.put(KEY_22, data.field22);
            json.put(KEY_23, data.field23);
            json.put(KEY_24, data.field24);
            json.put(KEY_25, data.field25);
            json.put(KEY_26, data.field26);
            json.put(KEY_27, data.field27);
            json.put(KEY_28, data.field28);
            json.put(KEY_29, data.field29);
            json.put(KEY_30, data.field30);
            json.put(KEY_31, data.field31);
            json.put(KEY_32, data.field32);
            json.put(KEY_33, data.field33);
            json.put(KEY_34, data.field34);
            json.put(KEY_35, data.field35);
            json.put(KEY_36, data.field36);
            json.put(KEY_37, data.field37);
            json.put(KEY_38, data.field38);
            json.put(KEY_39, data.field39);
            json.put(KEY_40, data.field40);
            json.put(KEY_41, data.field41);
            json.put(KEY_42, data.field42);
            json.put(KEY_43, data.field43);
            json.put(KEY_44, data.field44);
            json.put(KEY_45, data.field45);
            json.put(KEY_46, data.field46);
            json.put(KEY_47, data.field47);
            json.put(KEY_48, data.field48);
            json.put(KEY_49, data.field49);
            json.put(KEY_50, data.field50);
            json.put(KEY_51, data.field51);
            json.put(KEY_52, data.field52);
            if (data.field53 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field53) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_53, array);
            }

            json.put(KEY_54, data.field54);
            if (data.field55 != null) {
                JSONArray array = new JSONArray();
                for (Integer value : data.field55) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_55, array);
            }

            if (data.field56 != null) {
                json.put(KEY_56, data.field56.toJson());
            }

            json.put(KEY_57, data.field57);
            json.put(KEY_58, data.field58);
            json.put(KEY_59, data.field59);
            if (data.field60 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field60) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_60, array);
            }

            if (data.field61 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field61) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_61, array);
            }

            if (data.field62 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field62) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_62, array);
            }

            if (data.field63 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field63) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_63, array);
            }

            if (data.field64 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field64) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_64, array);
            }

            if (data.field65 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field65) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_65, array);
            }

            if (data.field66 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field66) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_66, array);
            }

            if (data.field67 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field67) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_67, array);
            }

            if (data.field68 != null) {
                JSONArray array = new JSONArray();
                for (DeviceConfig value : data.field68) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_68, array);
            }

            json.put(KEY_69, data.field69);
            if (data.field70 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field70) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_70, array);
            }

            if (data.field71 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field71) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_71, array);
            }

            if (data.field72 != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : data.field72.entrySet()) {
                    if (entry.getValue() != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(KEY_72, object);
            }

            json.put(KEY_73, data.field73);
            if (data.field74 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field74) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_74, array);
            }

            if (data.field75 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field75) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_75, array);
            }

            json.put(KEY_76, data.field76);
            json.put(KEY_77, data.field77);
            if (data.field78 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field78) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_78, array);
            }

            if (data.field79 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field79) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_79, array);
            }

            if (data.field80 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field80) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_80, array);
            }

            if (data.field81 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field81) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_81, array);
            }

            json.put(KEY_82, data.field82);
            if (data.field83 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field83) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_83, array);
            }

            json.put(KEY_84, data.field84);
            if (data.field85 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field85) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_85, array);
            }

            json.put(KEY_86, data.field86);
            json.put(KEY_87, data.field87);
            json.put(KEY_88, data.field88);
            json.put(KEY_89, data.field89);
            json.put(KEY_90, data.field90);
            json.put(KEY_91, data.field91);
            if (data.field92 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field92) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_92, array);
            }

            if (data.field93 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field93) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_93, array);
            }

            json.put(KEY_94, data.field94);
            json.put(KEY_95, data.field95);
            json.put(KEY_96, data.field96);
            json.put(KEY_97, data.field97);
            if (data.field98 != null) {
                JSONArray array = new JSONArray();
                for (JsonParams value : data.field98) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_98, array);
            }

            if (data.field99 != null) {
                JSONArray array = new JSONArray();
                for (DeviceEntry value : data.field99) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_99, array);
            }

            json.put(KEY_100, data.field100);
            json.put(KEY_101, data.field101);
            json.put(KEY_102, data.field102);
            json.put(KEY_103, data.field103);
            json.put(KEY_104, data.field104);
            json.put(KEY_105, data.field105);
            json.put(KEY_106, data.field106);
            json.put(KEY_107, data.field107);
            json.put(KEY_108, data.field108);
            json.put(KEY_109, data.field109);
            if (data.field110 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field110) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_110, array);
            }

            json.put(KEY_111, data.field111);
            json.put(KEY_112, data.field112);
            json.put(KEY_113, data.field113);
            json.put(KEY_114, data.field114);
            json.put(KEY_115, data.field115);
            json.put(KEY_116, data.field116);
            json.put(KEY_117, data.field117);
            json.put(KEY_118, data.field118);
            json.put(KEY_119, data.field119);
            if (data.field120 != null) {
                JSONArray array = new JSONArray();
                for (JsonPayload value : data.field120) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_120, array);
            }

            json.put(KEY_121, data.field121);
            json.put(KEY_122, data.field122);
            json.put(KEY_123, data.field123);
            if (data.field124 != null) {
                JSONArray array = new JSONArray();
                for (CookieRecord value : data.field124) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_124, array);
            }

            json.put(KEY_125, data.field125);
            if (data.field126 != null) {
                JSONArray array = new JSONArray();
                for (JsonEntity value : data.field126) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_126, array);
            }

            if (data.field127 != null) {
                JSONArray array = new JSONArray();
                for (String value : data.field127) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_127, array);
            }

            if (data.field128 != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : data.field128.entrySet()) {
                    if (entry.getValue() != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(KEY_128, object);
            }

            json.put(KEY_129, data.field129);
            if (data.field130 != null) {
                JSONArray array = new JSONArray();
                for (DeviceRecord2 value : data.field130) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_130, array);
            }

            json.put(KEY_131, data.field131);
            json.put(KEY_132, data.field132);
            json.put(KEY_133, data.field133);
            json.put(KEY_134, data.field134);
            json.put(KEY_135, data.field135);
            json.put(KEY_136, data.field136);
            json.put(KEY_137, data.field137);
            json.put(KEY_138, data.field138);
            json.put(KEY_139, data.field139);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void load(ProfileData2 data, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_01)) {
                data.field01 = json.getBoolean(KEY_01);
            }

            if (!json.isNull(KEY_02)) {
                data.field02 = json.getString(KEY_02);
            }

            if (!json.isNull(KEY_03)) {
                data.field03 = json.getString(KEY_03);
            }

            if (!json.isNull(KEY_04)) {
                data.field04 = json.getString(KEY_04);
            }

            if (!json.isNull(KEY_05)) {
                data.field05 = json.getString(KEY_05);
            }

            if (!json.isNull(KEY_06)) {
                data.field06 = json.getString(KEY_06);
            }

            if (!json.isNull(KEY_07)) {
                data.field07 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_07);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field07.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_08)) {
                data.field08 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_08);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field08.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_09)) {
                data.field09 = json.getString(KEY_09);
            }

            if (!json.isNull(KEY_10)) {
                data.field10 = json.getString(KEY_10);
            }

            if (!json.isNull(KEY_11)) {
                data.field11 = json.getBoolean(KEY_11);
            }

            if (!json.isNull(KEY_12)) {
                data.field12 = json.getBoolean(KEY_12);
            }

            if (!json.isNull(KEY_13)) {
                data.field13 = json.getString(KEY_13);
            }

            if (!json.isNull(KEY_14)) {
                data.field14 = json.getString(KEY_14);
            }

            if (!json.isNull(KEY_15)) {
                data.field15 = json.getString(KEY_15);
            }

            if (!json.isNull(KEY_16)) {
                data.field16 = json.getString(KEY_16);
            }

            if (!json.isNull(KEY_17)) {
                data.field17 = json.getLong(KEY_17);
            }

            if (!json.isNull(KEY_18)) {
                data.field18 = json.getString(KEY_18);
            }

            if (!json.isNull(KEY_19)) {
                data.field19 = json.getInt(KEY_19);
            }

            if (!json.isNull(KEY_20)) {
                data.field20 = json.getString(KEY_20);
            }

            if (!json.isNull(KEY_21)) {
                data.field21 = json.getBoolean(KEY_21);
            }

            if (!json.isNull(KEY_22)) {
                data.field22 = json.getBoolean(KEY_22);
            }

            if (!json.isNull(KEY_23)) {
                data.field23 = json.getBoolean(KEY_23);
            }

            if (!json.isNull(KEY_24)) {
                data.field24 = json.getInt(KEY_24);
            }

            if (!json.isNull(KEY_25)) {
                data.field25 = json.getDouble(KEY_25);
            }

            if (!json.isNull(KEY_26)) {
                data.field26 = json.getInt(KEY_26);
            }

            if (!json.isNull(KEY_27)) {
                data.field27 = json.getBoolean(KEY_27);
            }

            if (!json.isNull(KEY_28)) {
                data.field28 = json.getString(KEY_28);
            }

            if (!json.isNull(KEY_29)) {
                data.field29 = json.getString(KEY_29);
            }

            if (!json.isNull(KEY_30)) {
                data.field30 = json.getString(KEY_30);
            }

            if (!json.isNull(KEY_31)) {
                data.field31 = json.getString(KEY_31);
            }

            if (!json.isNull(KEY_32)) {
                data.field32 = json.getString(KEY_32);
            }

            if (!json.isNull(KEY_33)) {
                data.field33 = json.getString(KEY_33);
            }

            if (!json.isNull(KEY_34)) {
                data.field34 = json.getString(KEY_34);
            }

            if (!json.isNull(KEY_35)) {
                data.field35 = json.getString(KEY_35);
            }

            if (!json.isNull(KEY_36)) {
                data.field36 = json.getString(KEY_36);
            }

            if (!json.isNull(KEY_37)) {
                data.field37 = json.getString(KEY_37);
            }

            if (!json.isNull(KEY_38)) {
                data.field38 = json.getLong(KEY_38);
            }

            if (!json.isNull(KEY_39)) {
                data.field39 = json.getDouble(KEY_39);
            }

            if (!json.isNull(KEY_40)) {
                data.field40 = json.getDouble(KEY_40);
            }

            if (!json.isNull(KEY_41)) {
                data.field41 = (float) json.getDouble(KEY_41);
            }

            if (!json.isNull(KEY_42)) {
                data.field42 = json.getLong(KEY_42);
            }

            if (!json.isNull(KEY_43)) {
                data.field43 = json.getString(KEY_43);
            }

            if (!json.isNull(KEY_44)) {
                data.field44 = json.getBoolean(KEY_44);
            }

            if (!json.isNull(KEY_45)) {
                data.field45 = json.getBoolean(KEY_45);
            }

            if (!json.isNull(KEY_46)) {
                data.field46 = json.getString(KEY_46);
            }

            if (!json.isNull(KEY_47)) {
                data.field47 = json.getString(KEY_47);
            }

            if (!json.isNull(KEY_48)) {
                data.field48 = json.getInt(KEY_48);
            }

            if (!json.isNull(KEY_49)) {
                data.field49 = json.getLong(KEY_49);
            }

            if (!json.isNull(KEY_50)) {
                data.field50 = json.getInt(KEY_50);
            }

            if (!json.isNull(KEY_51)) {
                data.field51 = json.getInt(KEY_51);
            }

            if (!json.isNull(KEY_52)) {
                data.field52 = json.getInt(KEY_52);
            }

            if (!json.isNull(KEY_53)) {
                data.field53 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_53);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field53.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_54)) {
                data.field54 = json.getLong(KEY_54);
            }

            if (!json.isNull(KEY_55)) {
                data.field55 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_55);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field55.add(array.getInt(i));
                    }
                }
            }

            if (!json.isNull(KEY_56)) {
                data.field56 = new Snapshot();
                data.field56.fromJson(json.getJSONObject(KEY_56));
            }

            if (!json.isNull(KEY_57)) {
                data.field57 = json.getBoolean(KEY_57);
            }

            if (!json.isNull(KEY_58)) {
                data.field58 = json.getLong(KEY_58);
            }

            if (!json.isNull(KEY_59)) {
                data.field59 = json.getLong(KEY_59);
            }

            if (!json.isNull(KEY_60)) {
                data.field60 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_60);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field60.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_61)) {
                data.field61 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_61);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field61.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_62)) {
                data.field62 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_62);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field62.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_63)) {
                data.field63 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_63);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field63.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_64)) {
                data.field64 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_64);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field64.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_65)) {
                data.field65 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_65);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field65.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_66)) {
                data.field66 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_66);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field66.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_67)) {
                data.field67 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_67);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field67.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_68)) {
                data.field68 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_68);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceConfig value = new DeviceConfig();
                        value.fromJson(array.getJSONObject(i));
                        data.field68.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_69)) {
                data.field69 = json.getString(KEY_69);
            }

            if (!json.isNull(KEY_70)) {
                data.field70 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_70);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field70.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_71)) {
                data.field71 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_71);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field71.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_72)) {
                data.field72 = new HashMap<>();
                JSONObject object = json.optJSONObject(KEY_72);
                if (object != null) {
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        data.field72.put(key, object.getString(key));
                    }
                }
            }

            if (!json.isNull(KEY_73)) {
                data.field73 = json.getBoolean(KEY_73);
            }

            if (!json.isNull(KEY_74)) {
                data.field74 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_74);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field74.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_75)) {
                data.field75 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_75);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field75.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_76)) {
                data.field76 = json.getString(KEY_76);
            }

            if (!json.isNull(KEY_77)) {
                data.field77 = json.getBoolean(KEY_77);
            }

            if (!json.isNull(KEY_78)) {
                data.field78 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_78);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field78.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_79)) {
                data.field79 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_79);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field79.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_80)) {
                data.field80 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_80);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field80.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_81)) {
                data.field81 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_81);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field81.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_82)) {
                data.field82 = json.getInt(KEY_82);
            }

            if (!json.isNull(KEY_83)) {
                data.field83 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_83);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field83.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_84)) {
                data.field84 = json.getBoolean(KEY_84);
            }

            if (!json.isNull(KEY_85)) {
                data.field85 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_85);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field85.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_86)) {
                data.field86 = json.getString(KEY_86);
            }

            if (!json.isNull(KEY_87)) {
                data.field87 = json.getLong(KEY_87);
            }

            if (!json.isNull(KEY_88)) {
                data.field88 = json.getLong(KEY_88);
            }

            if (!json.isNull(KEY_89)) {
                data.field89 = json.getLong(KEY_89);
            }

            if (!json.isNull(KEY_90)) {
                data.field90 = json.getString(KEY_90);
            }

            if (!json.isNull(KEY_91)) {
                data.field91 = json.getString(KEY_91);
            }

            if (!json.isNull(KEY_92)) {
                data.field92 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_92);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field92.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_93)) {
                data.field93 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_93);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field93.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_94)) {
                data.field94 = json.getBoolean(KEY_94);
            }

            if (!json.isNull(KEY_95)) {
                data.field95 = json.getBoolean(KEY_95);
            }

            if (!json.isNull(KEY_96)) {
                data.field96 = json.getString(KEY_96);
            }

            if (!json.isNull(KEY_97)) {
                data.field97 = json.getString(KEY_97);
            }

            if (!json.isNull(KEY_98)) {
                data.field98 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_98);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonParams value = new JsonParams();
                        value.fromJson(array.getJSONObject(i));
                        data.field98.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_99)) {
                data.field99 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_99);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceEntry value = new DeviceEntry();
                        value.fromJson(array.getJSONObject(i));
                        data.field99.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_100)) {
                data.field100 = json.getLong(KEY_100);
            }

            if (!json.isNull(KEY_101)) {
                data.field101 = json.getLong(KEY_101);
            }

            if (!json.isNull(KEY_102)) {
                data.field102 = json.getLong(KEY_102);
            }

            if (!json.isNull(KEY_103)) {
                data.field103 = json.getString(KEY_103);
            }

            if (!json.isNull(KEY_104)) {
                data.field104 = json.getInt(KEY_104);
            }

            if (!json.isNull(KEY_105)) {
                data.field105 = json.getLong(KEY_105);
            }

            if (!json.isNull(KEY_106)) {
                data.field106 = json.getString(KEY_106);
            }

            if (!json.isNull(KEY_107)) {
                data.field107 = json.getString(KEY_107);
            }

            if (!json.isNull(KEY_108)) {
                data.field108 = json.getString(KEY_108);
            }

            if (!json.isNull(KEY_109)) {
                data.field109 = json.getString(KEY_109);
            }

            if (!json.isNull(KEY_110)) {
                data.field110 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_110);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field110.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_111)) {
                data.field111 = json.getLong(KEY_111);
            }

            if (!json.isNull(KEY_112)) {
                data.field112 = json.getString(KEY_112);
            }

            if (!json.isNull(KEY_113)) {
                data.field113 = json.getString(KEY_113);
            }

            if (!json.isNull(KEY_114)) {
                data.field114 = json.getString(KEY_114);
            }

            if (!json.isNull(KEY_115)) {
                data.field115 = json.getInt(KEY_115);
            }

            if (!json.isNull(KEY_116)) {
                data.field116 = json.getLong(KEY_116);
            }

            if (!json.isNull(KEY_117)) {
                data.field117 = json.getString(KEY_117);
            }

            if (!json.isNull(KEY_118)) {
                data.field118 = json.getString(KEY_118);
            }

            if (!json.isNull(KEY_119)) {
                data.field119 = json.getString(KEY_119);
            }

            if (!json.isNull(KEY_120)) {
                data.field120 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_120);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonPayload value = new JsonPayload();
                        value.fromJson(array.getJSONObject(i));
                        data.field120.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_121)) {
                data.field121 = json.getString(KEY_121);
            }

            if (!json.isNull(KEY_122)) {
                data.field122 = json.getString(KEY_122);
            }

            if (!json.isNull(KEY_123)) {
                data.field123 = json.getLong(KEY_123);
            }

            if (!json.isNull(KEY_124)) {
                data.field124 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_124);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        CookieRecord value = new CookieRecord();
                        value.fromJson(array.getJSONObject(i));
                        data.field124.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_125)) {
                data.field125 = json.getLong(KEY_125);
            }

            if (!json.isNull(KEY_126)) {
                data.field126 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_126);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonEntity value = new JsonEntity();
                        value.fromJson(array.getJSONObject(i));
                        data.field126.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_127)) {
                data.field127 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_127);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.field127.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_128)) {
                data.field128 = new HashMap<>();
                JSONObject object = json.optJSONObject(KEY_128);
                if (object != null) {
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        data.field128.put(key, object.getString(key));
                    }
                }
            }

            if (!json.isNull(KEY_129)) {
                data.field129 = json.getInt(KEY_129);
            }

            if (!json.isNull(KEY_130)) {
                data.field130 = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_130);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceRecord2 value = new DeviceRecord2();
                        value.readFromJson(array.getJSONObject(i));
                        data.field130.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_131)) {
                data.field131 = json.getString(KEY_131);
            }

            if (!json.isNull(KEY_132)) {
                data.field132 = json.getString(KEY_132);
            }

            if (!json.isNull(KEY_133)) {
                data.field133 = json.getBoolean(KEY_133);
            }

            if (!json.isNull(KEY_134)) {
                data.field134 = json.getString(KEY_134);
            }

            if (!json.isNull(KEY_135)) {
                data.field135 = json.getInt(KEY_135);
            }

            if (!json.isNull(KEY_136)) {
                data.field136 = json.getString(KEY_136);
            }

            if (!json.isNull(KEY_137)) {
                data.field137 = json.getInt(KEY_137);
            }

            if (!json.isNull(KEY_138)) {
                data.field138 = json.getLong(KEY_138);
            }

            if (!json.isNull(KEY_139)) {
                data.field139 = json.getInt(KEY_139);
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
