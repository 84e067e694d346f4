package com.alvotia.core;

import java.util.List;
import java.util.Map;

/**
 * Immutable value object whose fields are copied from a {@link Builder}.
 */
public class ConfigDataModel {
    public final List<String> stringList1;
    public final List<String> stringList2;
    public final List<String> stringList3;
    public final List<String> stringList4;
    public final List<String> stringList5;
    public final List<String> stringList6;
    public final List<String> stringList7;
    public final List<String> stringList8;
    public final String string1;
    public final String string2;
    public final String string3;
    public final String string4;
    public final String string5;
    public final String string6;
    public final String string7;
    public final String string8;
    public final String string9;
    public final String string10;
    public final String string11;
    public final String string12;
    public final String string13;
    public final String string14;
    public final List<Entry> entries;
    public final List<String> stringList9;
    public final Map<String, String> stringMap1;
    public final List<String> stringList10;
    public final Boolean flag1;
    public final List<String> stringList11;
    public final List<String> stringList12;
    public final Boolean flag2;
    public final Boolean flag3;
    public final String string15;
    public final Boolean flag4;
    public final List<String> stringList13;
    public final List<String> stringList14;
    public final List<String> stringList15;
    public final List<String> stringList16;
    public final List<String> stringList17;
    public final List<String> stringList18;
    public final Boolean flag5;
    public final List<String> stringList19;
    public final String string16;
    public final String string17;
    public final String string18;
    public final String string19;
    public final String string20;
    public final String string21;
    public final String string22;
    public final String string23;
    public final String string24;
    public final String string25;
    public final String string26;
    public final Section section;
    public final List<String> stringList20;
    public final List<String> stringList21;
    public final List<Rule> rules;
    public final Boolean flag6;
    public final Boolean flag7;
    public final String string27;
    public final String string28;
    public final List<Target> targets;
    public final Long longValue;
    public final String string29;
    public final Integer integer1;
    public final String string30;
    public final String string31;
    public final String string32;
    public final String string33;
    public final String string34;
    public final String string35;
    public final String string36;
    public final Integer integer2;
    public final List<Mapping> mappings;
    public final List<String> stringList22;
    public final Map<String, String> stringMap2;
    public final String string37;
    public final String string38;
    public final Boolean flag8;
    public final String string39;
    public final Integer integer3;

    public ConfigDataModel(Builder builder) {
        stringList1 = Builder.getStringList1(builder);
        stringList2 = Builder.getStringList2(builder);
        stringList3 = Builder.getStringList3(builder);
        stringList4 = Builder.getStringList4(builder);
        stringList5 = Builder.getStringList5(builder);
        stringList6 = Builder.getStringList6(builder);
        stringList7 = Builder.getStringList7(builder);
        stringList8 = Builder.getStringList8(builder);
        string1 = Builder.getString1(builder);
        string2 = Builder.getString2(builder);
        string3 = Builder.getString3(builder);
        string4 = Builder.getString4(builder);
        string5 = Builder.getString5(builder);
        string6 = Builder.getString6(builder);
        string7 = Builder.getString7(builder);
        string8 = Builder.getString8(builder);
        string9 = Builder.getString9(builder);
        string10 = Builder.getString10(builder);
        string11 = Builder.getString11(builder);
        string12 = Builder.getString12(builder);
        string13 = Builder.getString13(builder);
        string14 = Builder.getString14(builder);
        entries = Builder.getEntries(builder);
        stringList9 = Builder.getStringList9(builder);
        stringMap1 = Builder.getStringMap1(builder);
        stringList10 = Builder.getStringList10(builder);
        flag1 = Builder.getFlag1(builder);
        stringList11 = Builder.getStringList11(builder);
        stringList12 = Builder.getStringList12(builder);
        flag2 = Builder.getFlag2(builder);
        flag3 = Builder.getFlag3(builder);
        string15 = Builder.getString15(builder);
        flag4 = Builder.getFlag4(builder);
        stringList13 = Builder.getStringList13(builder);
        stringList14 = Builder.getStringList14(builder);
        stringList15 = Builder.getStringList15(builder);
        stringList16 = Builder.getStringList16(builder);
        stringList17 = Builder.getStringList17(builder);
        stringList18 = Builder.getStringList18(builder);
        flag5 = Builder.getFlag5(builder);
        stringList19 = Builder.getStringList19(builder);
        string16 = Builder.getString16(builder);
        string17 = Builder.getString17(builder);
        string18 = Builder.getString18(builder);
        string19 = Builder.getString19(builder);
        string20 = Builder.getString20(builder);
        string21 = Builder.getString21(builder);
        string22 = Builder.getString22(builder);
        string23 = Builder.getString23(builder);
        string24 = Builder.getString24(builder);
        string25 = Builder.getString25(builder);
        string26 = Builder.getString26(builder);
        section = Builder.getSection(builder);
        stringList20 = Builder.getStringList20(builder);
        stringList21 = Builder.getStringList21(builder);
        rules = Builder.getRules(builder);
        flag6 = Builder.getFlag6(builder);
        flag7 = Builder.getFlag7(builder);
        string27 = Builder.getString27(builder);
        string28 = Builder.getString28(builder);
        targets = Builder.getTargets(builder);
        longValue = Builder.getLongValue(builder);
        string29 = Builder.getString29(builder);
        integer1 = Builder.getInteger1(builder);
        string30 = Builder.getString30(builder);
        string31 = Builder.getString31(builder);
        string32 = Builder.getString32(builder);
        string33 = Builder.getString33(builder);
        string34 = Builder.getString34(builder);
        string35 = Builder.getString35(builder);
        string36 = Builder.getString36(builder);
        integer2 = Builder.getInteger2(builder);
        mappings = Builder.getMappings(builder);
        stringList22 = Builder.getStringList22(builder);
        stringMap2 = Builder.getStringMap2(builder);
        string37 = Builder.getString37(builder);
        string38 = Builder.getString38(builder);
        flag8 = Builder.getFlag8(builder);
        string39 = Builder.getString39(builder);
        integer3 = Builder.getInteger3(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            Class type = object.getClass();
            if (ConfigDataModel.class == type) {
                ConfigDataModel other = (ConfigDataModel) object;
                if (stringList3 != null ? !stringList3.equals(other.stringList3) : other.stringList3 != null) {
                    return false;
                }
                if (stringList2 != null ? !stringList2.equals(other.stringList2) : other.stringList2 != null) {
                    return false;
                }
                if (stringList1 != null ? !stringList1.equals(other.stringList1) : other.stringList1 != null) {
                    return false;
                }
                if (stringList4 != null ? !stringList4.equals(other.stringList4) : other.stringList4 != null) {
                    return false;
                }
                if (stringList5 != null ? !stringList5.equals(other.stringList5) : other.stringList5 != null) {
                    return false;
                }
                if (stringList6 != null ? !stringList6.equals(other.stringList6) : other.stringList6 != null) {
                    return false;
                }
                if (stringList7 != null ? !stringList7.equals(other.stringList7) : other.stringList7 != null) {
                    return false;
                }
                if (stringList8 != null ? !stringList8.equals(other.stringList8) : other.stringList8 != null) {
                    return false;
                }
                if (entries != null ? !entries.equals(other.entries) : other.entries != null) {
                    return false;
                }
                if (string1 != null ? !string1.equals(other.string1) : other.string1 != null) {
                    return false;
                }
                if (string2 != null ? !string2.equals(other.string2) : other.string2 != null) {
                    return false;
                }
                if (string3 != null ? !string3.equals(other.string3) : other.string3 != null) {
                    return false;
                }
                if (string4 != null ? !string4.equals(other.string4) : other.string4 != null) {
                    return false;
                }
                if (string5 != null ? !string5.equals(other.string5) : other.string5 != null) {
                    return false;
                }
                if (string6 != null ? !string6.equals(other.string6) : other.string6 != null) {
                    return false;
                }
                if (string7 != null ? !string7.equals(other.string7) : other.string7 != null) {
                    return false;
                }
                if (string8 != null ? !string8.equals(other.string8) : other.string8 != null) {
                    return false;
                }
                if (string9 != null ? !string9.equals(other.string9) : other.string9 != null) {
                    return false;
                }
                if (string10 != null ? !string10.equals(other.string10) : other.string10 != null) {
                    return false;
                }
                if (string11 != null ? !string11.equals(other.string11) : other.string11 != null) {
                    return false;
                }
                if (string12 != null ? !string12.equals(other.string12) : other.string12 != null) {
                    return false;
                }
                if (string13 != null ? !string13.equals(other.string13) : other.string13 != null) {
                    return false;
                }
                if (string14 != null ? !string14.equals(other.string14) : other.string14 != null) {
                    return false;
                }
                if (stringList10 != null ? !stringList10.equals(other.stringList10) : other.stringList10 != null) {
                    return false;
                }
                if (stringList9 != null ? !stringList9.equals(other.stringList9) : other.stringList9 != null) {
                    return false;
                }
                if (stringMap1 != null ? !stringMap1.equals(other.stringMap1) : other.stringMap1 != null) {
                    return false;
                }
                if (flag1 != null ? !flag1.equals(other.flag1) : other.flag1 != null) {
                    return false;
                }
                if (stringList11 != null ? !stringList11.equals(other.stringList11) : other.stringList11 != null) {
                    return false;
                }
                if (stringList12 != null ? !stringList12.equals(other.stringList12) : other.stringList12 != null) {
                    return false;
                }
                if (flag2 != null ? !flag2.equals(other.flag2) : other.flag2 != null) {
                    return false;
                }
                if (flag3 != null ? !flag3.equals(other.flag3) : other.flag3 != null) {
                    return false;
                }
                if (string15 != null ? !string15.equals(other.string15) : other.string15 != null) {
                    return false;
                }
                if (flag4 != null ? !flag4.equals(other.flag4) : other.flag4 != null) {
                    return false;
                }
                if (stringList13 != null ? !stringList13.equals(other.stringList13) : other.stringList13 != null) {
                    return false;
                }
                if (stringList14 != null ? !stringList14.equals(other.stringList14) : other.stringList14 != null) {
                    return false;
                }
                if (stringList15 != null ? !stringList15.equals(other.stringList15) : other.stringList15 != null) {
                    return false;
                }
                if (stringList16 != null ? !stringList16.equals(other.stringList16) : other.stringList16 != null) {
                    return false;
                }
                if (stringList17 != null ? !stringList17.equals(other.stringList17) : other.stringList17 != null) {
                    return false;
                }
                if (stringList18 != null ? !stringList18.equals(other.stringList18) : other.stringList18 != null) {
                    return false;
                }
                if (flag5 != null ? !flag5.equals(other.flag5) : other.flag5 != null) {
                    return false;
                }
                if (stringList19 != null ? !stringList19.equals(other.stringList19) : other.stringList19 != null) {
                    return false;
                }
                if (string16 != null ? !string16.equals(other.string16) : other.string16 != null) {
                    return false;
                }
                if (string17 != null ? !string17.equals(other.string17) : other.string17 != null) {
                    return false;
                }
                if (string18 != null ? !string18.equals(other.string18) : other.string18 != null) {
                    return false;
                }
                if (string19 != null ? !string19.equals(other.string19) : other.string19 != null) {
                    return false;
                }
                if (string20 != null ? !string20.equals(other.string20) : other.string20 != null) {
                    return false;
                }
                if (string21 != null ? !string21.equals(other.string21) : other.string21 != null) {
                    return false;
                }
                if (string22 != null ? !string22.equals(other.string22) : other.string22 != null) {
                    return false;
                }
                if (string23 != null ? !string23.equals(other.string23) : other.string23 != null) {
                    return false;
                }
                if (string24 != null ? !string24.equals(other.string24) : other.string24 != null) {
                    return false;
                }
                if (string25 != null ? !string25.equals(other.string25) : other.string25 != null) {
                    return false;
                }
                if (string26 != null ? !string26.equals(other.string26) : other.string26 != null) {
                    return false;
                }
                if (section != null ? !section.equals(other.section) : other.section != null) {
                    return false;
                }
                if (stringList20 != null ? !stringList20.equals(other.stringList20) : other.stringList20 != null) {
                    return false;
                }
                if (stringList21 != null ? !stringList21.equals(other.stringList21) : other.stringList21 != null) {
                    return false;
                }
                if (rules != null ? !rules.equals(other.rules) : other.rules != null) {
                    return false;
                }
                if (flag6 != null ? !flag6.equals(other.flag6) : other.flag6 != null) {
                    return false;
                }
                if (flag7 != null ? !flag7.equals(other.flag7) : other.flag7 != null) {
                    return false;
                }
                if (string27 != null ? !string27.equals(other.string27) : other.string27 != null) {
                    return false;
                }
                if (string28 != null ? !string28.equals(other.string28) : other.string28 != null) {
                    return false;
                }
                if (targets != null ? !targets.equals(other.targets) : other.targets != null) {
                    return false;
                }
                if (string29 != null ? !string29.equals(other.string29) : other.string29 != null) {
                    return false;
                }
                if (integer1 != null ? !integer1.equals(other.integer1) : other.integer1 != null) {
                    return false;
                }
                if (string30 != null ? !string30.equals(other.string30) : other.string30 != null) {
                    return false;
                }
                if (string31 != null ? !string31.equals(other.string31) : other.string31 != null) {
                    return false;
                }
                if (string32 != null ? !string32.equals(other.string32) : other.string32 != null) {
                    return false;
                }
                if (string33 != null ? !string33.equals(other.string33) : other.string33 != null) {
                    return false;
                }
                if (string34 != null ? !string34.equals(other.string34) : other.string34 != null) {
                    return false;
                }
                if (string35 != null ? !string35.equals(other.string35) : other.string35 != null) {
                    return false;
                }
                if (string36 != null ? !string36.equals(other.string36) : other.string36 != null) {
                    return false;
                }
                if (integer2 != null ? !integer2.equals(other.integer2) : other.integer2 != null) {
                    return false;
                }
                if (longValue != null ? !longValue.equals(other.longValue) : other.longValue != null) {
                    return false;
                }
                if (mappings != null ? !mappings.equals(other.mappings) : other.mappings != null) {
                    return false;
                }
                if (stringList22 != null ? !stringList22.equals(other.stringList22) : other.stringList22 != null) {
                    return false;
                }
                if (stringMap2 != null ? !stringMap2.equals(other.stringMap2) : other.stringMap2 != null) {
                    return false;
                }
                if (string37 != null ? !string37.equals(other.string37) : other.string37 != null) {
                    return false;
                }
                if (string38 != null ? !string38.equals(other.string38) : other.string38 != null) {
                    return false;
                }
                if (flag8 != null ? !flag8.equals(other.flag8) : other.flag8 != null) {
                    return false;
                }
                if (string39 != null ? !string39.equals(other.string39) : other.string39 != null) {
                    return false;
                }
                if (integer3 != null) {
                    return integer3.equals(other.integer3);
                }
                if (other.integer3 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (stringList3 != null ? stringList3.hashCode() : 0) * 31;
        result = (result + (stringList2 != null ? stringList2.hashCode() : 0)) * 31;
        result = (result + (stringList1 != null ? stringList1.hashCode() : 0)) * 31;
        result = (result + (stringList4 != null ? stringList4.hashCode() : 0)) * 31;
        result = (result + (stringList5 != null ? stringList5.hashCode() : 0)) * 31;
        result = (result + (stringList6 != null ? stringList6.hashCode() : 0)) * 31;
        result = (result + (stringList7 != null ? stringList7.hashCode() : 0)) * 31;
        result = (result + (stringList8 != null ? stringList8.hashCode() : 0)) * 31;
        result = (result + (entries != null ? entries.hashCode() : 0)) * 31;
        result = (result + (string1 != null ? string1.hashCode() : 0)) * 31;
        result = (result + (string2 != null ? string2.hashCode() : 0)) * 31;
        result = (result + (string3 != null ? string3.hashCode() : 0)) * 31;
        result = (result + (string4 != null ? string4.hashCode() : 0)) * 31;
        result = (result + (string5 != null ? string5.hashCode() : 0)) * 31;
        result = (result + (string6 != null ? string6.hashCode() : 0)) * 31;
        result = (result + (string7 != null ? string7.hashCode() : 0)) * 31;
        result = (result + (string8 != null ? string8.hashCode() : 0)) * 31;
        result = (result + (string9 != null ? string9.hashCode() : 0)) * 31;
        result = (result + (string10 != null ? string10.hashCode() : 0)) * 31;
        result = (result + (string11 != null ? string11.hashCode() : 0)) * 31;
        result = (result + (string12 != null ? string12.hashCode() : 0)) * 31;
        result = (result + (string13 != null ? string13.hashCode() : 0)) * 31;
        result = (result + (string14 != null ? string14.hashCode() : 0)) * 31;
        result = (result + (stringList10 != null ? stringList10.hashCode() : 0)) * 31;
        result = (result + (stringList9 != null ? stringList9.hashCode() : 0)) * 31;
        result = (result + (stringMap1 != null ? stringMap1.hashCode() : 0)) * 31;
        result = (result + (flag1 != null ? flag1.hashCode() : 0)) * 31;
        result = (result + (stringList11 != null ? stringList11.hashCode() : 0)) * 31;
        result = (result + (stringList12 != null ? stringList12.hashCode() : 0)) * 31;
        result = (result + (flag2 != null ? flag2.hashCode() : 0)) * 31;
        result = (result + (flag3 != null ? flag3.hashCode() : 0)) * 31;
        result = (result + (string15 != null ? string15.hashCode() : 0)) * 31;
        result = (result + (flag4 != null ? flag4.hashCode() : 0)) * 31;
        result = (result + (stringList13 != null ? stringList13.hashCode() : 0)) * 31;
        result = (result + (stringList14 != null ? stringList14.hashCode() : 0)) * 31;
        result = (result + (stringList15 != null ? stringList15.hashCode() : 0)) * 31;
        result = (result + (stringList16 != null ? stringList16.hashCode() : 0)) * 31;
        result = (result + (stringList17 != null ? stringList17.hashCode() : 0)) * 31;
        result = (result + (stringList18 != null ? stringList18.hashCode() : 0)) * 31;
        result = (result + (flag5 != null ? flag5.hashCode() : 0)) * 31;
        result = (result + (stringList19 != null ? stringList19.hashCode() : 0)) * 31;
        result = (result + (string16 != null ? string16.hashCode() : 0)) * 31;
        result = (result + (string17 != null ? string17.hashCode() : 0)) * 31;
        result = (result + (string18 != null ? string18.hashCode() : 0)) * 31;
        result = (result + (string19 != null ? string19.hashCode() : 0)) * 31;
        result = (result + (string20 != null ? string20.hashCode() : 0)) * 31;
        result = (result + (string21 != null ? string21.hashCode() : 0)) * 31;
        result = (result + (string22 != null ? string22.hashCode() : 0)) * 31;
        result = (result + (string23 != null ? string23.hashCode() : 0)) * 31;
        result = (result + (string24 != null ? string24.hashCode() : 0)) * 31;
        result = (result + (string25 != null ? string25.hashCode() : 0)) * 31;
        result = (result + (string26 != null ? string26.hashCode() : 0)) * 31;
        result = (result + (section != null ? section.hashCode() : 0)) * 31;
        result = (result + (stringList20 != null ? stringList20.hashCode() : 0)) * 31;
        result = (result + (stringList21 != null ? stringList21.hashCode() : 0)) * 31;
        result = (result + (rules != null ? rules.hashCode() : 0)) * 31;
        result = (result + (flag6 != null ? flag6.hashCode() : 0)) * 31;
        result = (result + (flag7 != null ? flag7.hashCode() : 0)) * 31;
        result = (result + (string27 != null ? string27.hashCode() : 0)) * 31;
        result = (result + (string28 != null ? string28.hashCode() : 0)) * 31;
        result = (result + (targets != null ? targets.hashCode() : 0)) * 31;
        result = (result + (string29 != null ? string29.hashCode() : 0)) * 31;
        result = (result + (integer1 != null ? integer1.hashCode() : 0)) * 31;
        result = (result + (string30 != null ? string30.hashCode() : 0)) * 31;
        result = (result + (string31 != null ? string31.hashCode() : 0)) * 31;
        result = (result + (string32 != null ? string32.hashCode() : 0)) * 31;
        result = (result + (string33 != null ? string33.hashCode() : 0)) * 31;
        result = (result + (string34 != null ? string34.hashCode() : 0)) * 31;
        result = (result + (string35 != null ? string35.hashCode() : 0)) * 31;
        result = (result + (string36 != null ? string36.hashCode() : 0)) * 31;
        result = (result + (integer2 != null ? integer2.hashCode() : 0)) * 31;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        result = (result + (mappings != null ? mappings.hashCode() : 0)) * 31;
        result = (result + (stringList22 != null ? stringList22.hashCode() : 0)) * 31;
        result = (result + (stringMap2 != null ? stringMap2.hashCode() : 0)) * 31;
        result = (result + (string37 != null ? string37.hashCode() : 0)) * 31;
        result = (result + (string38 != null ? string38.hashCode() : 0)) * 31;
        result = (result + (flag8 != null ? flag8.hashCode() : 0)) * 31;
        result = (result + (string39 != null ? string39.hashCode() : 0)) * 31;
        return result + (integer3 != null ? integer3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public List<String> stringList1;
        public List<String> stringList2;
        public List<String> stringList3;
        public List<String> stringList4;
        public List<String> stringList5;
        public List<String> stringList6;
        public List<String> stringList7;
        public List<String> stringList8;
        public String string1;
        public String string2;
        public String string3;
        public String string4;
        public String string5;
        public String string6;
        public String string7;
        public String string8;
        public String string9;
        public String string10;
        public String string11;
        public String string12;
        public String string13;
        public String string14;
        public List<Entry> entries;
        public List<String> stringList9;
        public Map<String, String> stringMap1;
        public List<String> stringList10;
        public Boolean flag1;
        public List<String> stringList11;
        public List<String> stringList12;
        public Boolean flag2;
        public Boolean flag3;
        public String string15;
        public Boolean flag4;
        public List<String> stringList13;
        public List<String> stringList14;
        public List<String> stringList15;
        public List<String> stringList16;
        public List<String> stringList17;
        public List<String> stringList18;
        public Boolean flag5;
        public List<String> stringList19;
        public String string16;
        public String string17;
        public String string18;
        public String string19;
        public String string20;
        public String string21;
        public String string22;
        public String string23;
        public String string24;
        public String string25;
        public String string26;
        public Section section;
        public List<String> stringList20;
        public List<String> stringList21;
        public List<Rule> rules;
        public Boolean flag6;
        public Boolean flag7;
        public String string27;
        public String string28;
        public List<Target> targets;
        public Long longValue;
        public String string29;
        public Integer integer1;
        public String string30;
        public String string31;
        public String string32;
        public String string33;
        public String string34;
        public String string35;
        public String string36;
        public Integer integer2;
        public List<Mapping> mappings;
        public List<String> stringList22;
        public Map<String, String> stringMap2;
        public String string37;
        public String string38;
        public Boolean flag8;
        public String string39;
        public Integer integer3;

        public static List getStringList1(Builder builder) {
            return builder.stringList1;
        }

        public static List getStringList2(Builder builder) {
            return builder.stringList2;
        }

        public static List getStringList3(Builder builder) {
            return builder.stringList3;
        }

        public static List getStringList4(Builder builder) {
            return builder.stringList4;
        }

        public static List getStringList5(Builder builder) {
            return builder.stringList5;
        }

        public static List getStringList6(Builder builder) {
            return builder.stringList6;
        }

        public static List getStringList7(Builder builder) {
            return builder.stringList7;
        }

        public static List getStringList8(Builder builder) {
            return builder.stringList8;
        }

        public static String getString1(Builder builder) {
            return builder.string1;
        }

        public static String getString2(Builder builder) {
            return builder.string2;
        }

        public static String getString3(Builder builder) {
            return builder.string3;
        }

        public static String getString4(Builder builder) {
            return builder.string4;
        }

        public static String getString5(Builder builder) {
            return builder.string5;
        }

        public static String getString6(Builder builder) {
            return builder.string6;
        }

        public static String getString7(Builder builder) {
            return builder.string7;
        }

        public static String getString8(Builder builder) {
            return builder.string8;
        }

        public static String getString9(Builder builder) {
            return builder.string9;
        }

        public static String getString10(Builder builder) {
            return builder.string10;
        }

        public static String getString11(Builder builder) {
            return builder.string11;
        }

        public static String getString12(Builder builder) {
            return builder.string12;
        }

        public static String getString13(Builder builder) {
            return builder.string13;
        }

        public static String getString14(Builder builder) {
            return builder.string14;
        }

        public static List getEntries(Builder builder) {
            return builder.entries;
        }

        public static List getStringList9(Builder builder) {
            return builder.stringList9;
        }

        public static Map getStringMap1(Builder builder) {
            return builder.stringMap1;
        }

        public static List getStringList10(Builder builder) {
            return builder.stringList10;
        }

        public static Boolean getFlag1(Builder builder) {
            return builder.flag1;
        }

        public static List getStringList11(Builder builder) {
            return builder.stringList11;
        }

        public static List getStringList12(Builder builder) {
            return builder.stringList12;
        }

        public static Boolean getFlag2(Builder builder) {
            return builder.flag2;
        }

        public static Boolean getFlag3(Builder builder) {
            return builder.flag3;
        }

        public static String getString15(Builder builder) {
            return builder.string15;
        }

        public static Boolean getFlag4(Builder builder) {
            return builder.flag4;
        }

        public static List getStringList13(Builder builder) {
            return builder.stringList13;
        }

        public static List getStringList14(Builder builder) {
            return builder.stringList14;
        }

        public static List getStringList15(Builder builder) {
            return builder.stringList15;
        }

        public static List getStringList16(Builder builder) {
            return builder.stringList16;
        }

        public static List getStringList17(Builder builder) {
            return builder.stringList17;
        }

        public static List getStringList18(Builder builder) {
            return builder.stringList18;
        }

        public static Boolean getFlag5(Builder builder) {
            return builder.flag5;
        }

        public static List getStringList19(Builder builder) {
            return builder.stringList19;
        }

        public static String getString16(Builder builder) {
            return builder.string16;
        }

        public static String getString17(Builder builder) {
            return builder.string17;
        }

        public static String getString18(Builder builder) {
            return builder.string18;
        }

        public static String getString19(Builder builder) {
            return builder.string19;
        }

        public static String getString20(Builder builder) {
            return builder.string20;
        }

        public static String getString21(Builder builder) {
            return builder.string21;
        }

        public static String getString22(Builder builder) {
            return builder.string22;
        }

        public static String getString23(Builder builder) {
            return builder.string23;
        }

        public static String getString24(Builder builder) {
            return builder.string24;
        }

        public static String getString25(Builder builder) {
            return builder.string25;
        }

        public static String getString26(Builder builder) {
            return builder.string26;
        }

        public static Section getSection(Builder builder) {
            return builder.section;
        }

        public static List getStringList20(Builder builder) {
            return builder.stringList20;
        }

        public static List getStringList21(Builder builder) {
            return builder.stringList21;
        }

        public static List getRules(Builder builder) {
            return builder.rules;
        }

        public static Boolean getFlag6(Builder builder) {
            return builder.flag6;
        }

        public static Boolean getFlag7(Builder builder) {
            return builder.flag7;
        }

        public static String getString27(Builder builder) {
            return builder.string27;
        }

        public static String getString28(Builder builder) {
            return builder.string28;
        }

        public static List getTargets(Builder builder) {
            return builder.targets;
        }

        public static Long getLongValue(Builder builder) {
            return builder.longValue;
        }

        public static String getString29(Builder builder) {
            return builder.string29;
        }

        public static Integer getInteger1(Builder builder) {
            return builder.integer1;
        }

        public static String getString30(Builder builder) {
            return builder.string30;
        }

        public static String getString31(Builder builder) {
            return builder.string31;
        }

        public static String getString32(Builder builder) {
            return builder.string32;
        }

        public static String getString33(Builder builder) {
            return builder.string33;
        }

        public static String getString34(Builder builder) {
            return builder.string34;
        }

        public static String getString35(Builder builder) {
            return builder.string35;
        }

        public static String getString36(Builder builder) {
            return builder.string36;
        }

        public static Integer getInteger2(Builder builder) {
            return builder.integer2;
        }

        public static List getMappings(Builder builder) {
            return builder.mappings;
        }

        public static List getStringList22(Builder builder) {
            return builder.stringList22;
        }

        public static Map getStringMap2(Builder builder) {
            return builder.stringMap2;
        }

        public static String getString37(Builder builder) {
            return builder.string37;
        }

        public static String getString38(Builder builder) {
            return builder.string38;
        }

        public static Boolean getFlag8(Builder builder) {
            return builder.flag8;
        }

        public static String getString39(Builder builder) {
            return builder.string39;
        }

        public static Integer getInteger3(Builder builder) {
            return builder.integer3;
        }

        public ConfigDataModel build() {
            return new ConfigDataModel(this);
        }
    }

    /** Element types of the lists above; nothing in the tree reads or builds them. */
    public static final class Entry {
    }

    public static final class Section {
    }

    public static final class Rule {
    }

    public static final class Target {
    }

    public static final class Mapping {
    }
}
