/*
 * Immutable snapshot of an event. Callers fill the mutable RecordSource holder field by field and
 * pass it to the EventRecord constructor, which reads every value through RecordSource's static
 * accessors. The record keeps no link to the holder, so later writes to the holder leave built
 * records unchanged. equals and hashCode cover the same full set of fields with null-tolerant
 * comparisons, so records can serve as set members or map keys.
 */
package com.alvotia.core;

public class EventRecord {
	public final String record;
	public final String source;
	public final String field;
	public final String label;
	/**
	 * Primitive, so it reads false when the holder never set it and, unlike the String fields, can
	 * never be null.
	 */
	public final boolean sourceFlag;
	public final String title;
	public final String summary;
	public final String detail;
	public final String category;
	public final String region;
	public final String code;
	public final String token;
	public final String host;
	public final String path;
	public final String version;
	public final String locale;
	public final String sourceTime;
	public final String device;
	public final String model;
	public final String brand;
	public final String note;
	public final String tag;
	public final String owner;
	/**
	 * timeA and timeB are primitive longs that default to 0 in the holder, and equals compares
	 * them with == rather than a null-checked equals.
	 */
	public final long timeA;
	public final long timeB;
	/**
	 * count, index and duration are boxed, so null is a distinct value here: a null count does not
	 * equal a count of 0 in equals.
	 */
	public final Integer count;
	public final Integer index;
	public final String mode;
	public final String subject;
	public final String origin;
	public final Long duration;
	public final String extra;
	public final String alias;

	/**
	 * Reads every field from aBuilder once. A null aBuilder throws NullPointerException in the
	 * first accessor call. Nothing is validated, so any field may be null unless its type is
	 * primitive.
	 */
	public EventRecord(RecordSource aBuilder) {
		this.record = RecordSource.recordOf(aBuilder);
		this.source = RecordSource.getSource2(aBuilder);
		this.field = RecordSource.getField3(aBuilder);
		this.label = RecordSource.getLabel(aBuilder);
		this.sourceFlag = RecordSource.getSourceFlag(aBuilder);
		this.title = RecordSource.getTitle(aBuilder);
		this.summary = RecordSource.getSummary(aBuilder);
		this.detail = RecordSource.getDetail(aBuilder);
		this.category = RecordSource.getCategory(aBuilder);
		this.region = RecordSource.getRegion(aBuilder);
		this.code = RecordSource.getCode(aBuilder);
		this.token = RecordSource.getToken(aBuilder);
		this.host = RecordSource.getHost(aBuilder);
		this.path = RecordSource.getPath(aBuilder);
		this.version = RecordSource.getVersion(aBuilder);
		this.locale = RecordSource.getLocale(aBuilder);
		this.sourceTime = RecordSource.getSourceTime(aBuilder);
		this.device = RecordSource.getDevice(aBuilder);
		this.model = RecordSource.getModel(aBuilder);
		this.brand = RecordSource.getBrand(aBuilder);
		this.note = RecordSource.getNote(aBuilder);
		this.tag = RecordSource.getTag(aBuilder);
		this.owner = RecordSource.getOwner(aBuilder);
		this.timeA = RecordSource.getTimeA(aBuilder);
		this.timeB = RecordSource.getTimeB(aBuilder);
		this.count = RecordSource.getCount(aBuilder);
		this.index = RecordSource.getIndex(aBuilder);
		this.mode = RecordSource.getMode(aBuilder);
		this.subject = RecordSource.getSubject(aBuilder);
		this.origin = RecordSource.getOrigin(aBuilder);
		this.duration = RecordSource.getDuration(aBuilder);
		this.extra = RecordSource.getExtra(aBuilder);
		this.alias = RecordSource.getAlias(aBuilder);
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals an
	 * EventRecord. The primitive fields are checked first, so a record with differing primitives
	 * returns before any string comparison runs.
	 */
	@Override
	public boolean equals(final Object aO) {
		if (this == aO) {
			return true;
		}
		if (aO == null || EventRecord.class != aO.getClass()) {
			return false;
		}

		final EventRecord that = (EventRecord) aO;

		if (this.sourceFlag != that.sourceFlag) {
			return false;
		}
		if (this.timeA != that.timeA) {
			return false;
		}
		if (this.timeB != that.timeB) {
			return false;
		}
		// duration is a boxed Long, so it goes through equals; == would compare references and
		// could report two equal values as different.
		if (this.duration != null ? !this.duration.equals(that.duration) : that.duration != null) {
			return false;
		}
		// Every object field uses the same pattern: two nulls count as equal, one null and one
		// non-null count as different, and otherwise the value's own equals decides.
		if (this.record != null ? !this.record.equals(that.record) : that.record != null) {
			return false;
		}
		if (this.source != null ? !this.source.equals(that.source) : that.source != null) {
			return false;
		}
		if (this.field != null ? !this.field.equals(that.field) : that.field != null) {
			return false;
		}
		if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
			return false;
		}
		if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
			return false;
		}
		if (this.summary != null ? !this.summary.equals(that.summary) : that.summary != null) {
			return false;
		}
		if (this.detail != null ? !this.detail.equals(that.detail) : that.detail != null) {
			return false;
		}
		if (this.category != null ? !this.category.equals(that.category) : that.category != null) {
			return false;
		}
		if (this.region != null ? !this.region.equals(that.region) : that.region != null) {
			return false;
		}
		if (this.code != null ? !this.code.equals(that.code) : that.code != null) {
			return false;
		}
		if (this.token != null ? !this.token.equals(that.token) : that.token != null) {
			return false;
		}
		if (this.host != null ? !this.host.equals(that.host) : that.host != null) {
			return false;
		}
		if (this.path != null ? !this.path.equals(that.path) : that.path != null) {
			return false;
		}
		if (this.version != null ? !this.version.equals(that.version) : that.version != null) {
			return false;
		}
		if (this.locale != null ? !this.locale.equals(that.locale) : that.locale != null) {
			return false;
		}
		if (this.sourceTime != null ? !this.sourceTime.equals(that.sourceTime) : that.sourceTime != null) {
			return false;
		}
		if (this.device != null ? !this.device.equals(that.device) : that.device != null) {
			return false;
		}
		if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
			return false;
		}
		if (this.brand != null ? !this.brand.equals(that.brand) : that.brand != null) {
			return false;
		}
		if (this.note != null ? !this.note.equals(that.note) : that.note != null) {
			return false;
		}
		if (this.tag != null ? !this.tag.equals(that.tag) : that.tag != null) {
			return false;
		}
		if (this.owner != null ? !this.owner.equals(that.owner) : that.owner != null) {
			return false;
		}
		if (this.count != null ? !this.count.equals(that.count) : that.count != null) {
			return false;
		}
		if (this.index != null ? !this.index.equals(that.index) : that.index != null) {
			return false;
		}
		if (this.mode != null ? !this.mode.equals(that.mode) : that.mode != null) {
			return false;
		}
		if (this.subject != null ? !this.subject.equals(that.subject) : that.subject != null) {
			return false;
		}
		if (this.origin != null ? !this.origin.equals(that.origin) : that.origin != null) {
			return false;
		}
		if (this.extra != null ? !this.extra.equals(that.extra) : that.extra != null) {
			return false;
		}
		// The last field returns its comparison result directly instead of falling through to a
		// final true.
		return this.alias != null ? this.alias.equals(that.alias) : that.alias == null;
	}

	/**
	 * Standard chain with a multiplier of 31 over a fixed field order. A null reference
	 * contributes 0, sourceFlag contributes 1 or 0, and the longs are folded by XORing their
	 * halves. A record whose fields are all null, false or 0 hashes to 0, since each step computes
	 * 31 * 0 + 0. equals checks exactly the fields hashed here, so equal records always get equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		int result = this.record != null ? this.record.hashCode() : 0;
		result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
		result = 31 * result + (this.field != null ? this.field.hashCode() : 0);
		result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
		result = 31 * result + (this.sourceFlag ? 1 : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.summary != null ? this.summary.hashCode() : 0);
		result = 31 * result + (this.detail != null ? this.detail.hashCode() : 0);
		result = 31 * result + (this.category != null ? this.category.hashCode() : 0);
		result = 31 * result + (this.region != null ? this.region.hashCode() : 0);
		result = 31 * result + (this.code != null ? this.code.hashCode() : 0);
		result = 31 * result + (this.token != null ? this.token.hashCode() : 0);
		result = 31 * result + (this.host != null ? this.host.hashCode() : 0);
		result = 31 * result + (this.path != null ? this.path.hashCode() : 0);
		result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
		result = 31 * result + (this.locale != null ? this.locale.hashCode() : 0);
		result = 31 * result + (this.sourceTime != null ? this.sourceTime.hashCode() : 0);
		result = 31 * result + (this.device != null ? this.device.hashCode() : 0);
		result = 31 * result + (this.model != null ? this.model.hashCode() : 0);
		result = 31 * result + (this.brand != null ? this.brand.hashCode() : 0);
		result = 31 * result + (this.note != null ? this.note.hashCode() : 0);
		result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		// Because of the folding, timeA values of -1 and 0 both add 0 at this step; such records
		// are told apart only by equals.
		result = 31 * result + (int) (this.timeA ^ (this.timeA >>> 32));
		result = 31 * result + (int) (this.timeB ^ (this.timeB >>> 32));
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		result = 31 * result + (this.index != null ? this.index.hashCode() : 0);
		result = 31 * result + (this.mode != null ? this.mode.hashCode() : 0);
		result = 31 * result + (this.subject != null ? this.subject.hashCode() : 0);
		result = 31 * result + (this.origin != null ? this.origin.hashCode() : 0);
		result = 31 * result + (this.duration != null ? this.duration.hashCode() : 0);
		result = 31 * result + (this.extra != null ? this.extra.hashCode() : 0);
		result = 31 * result + (this.alias != null ? this.alias.hashCode() : 0);
		// Intermediate products overflow and wrap in int arithmetic. This changes only the bit
		// pattern and does not affect the agreement between equals and hashCode.
		return result;
	}

	/**
	 * Object.toString prints the class name, '@' and the hex of the overridden hashCode. Equal
	 * records therefore print identical text, and no field values appear.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Mutable holder with public fields that callers set directly before passing it to the
	 * EventRecord constructor. Unset references stay null, unset primitives stay 0 or false, and
	 * the holder keeps no link to records made from it.
	 */
	public static class RecordSource {
		public String brand;
		public String owner;
		public String note;
		public String alias;
		public String origin;
		public Integer count;
		public String category;
		public String code;
		public String detail;
		public String field;
		public String token;
		public String locale;
		public String sourceTime;
		public String summary;
		public String model;
		public String region;
		public String version;
		public Integer index;
		public String subject;
		public String tag;
		public String path;
		public long timeB;
		public String source;
		public String record;
		public String host;
		public String mode;
		public String device;
		public String extra;
		public Long duration;
		public String title;
		public String label;
		/**
		 * timeA and sourceFlag are primitive, so the constructor cannot tell an unset value from
		 * an explicit 0 or false.
		 */
		public long timeA;
		public boolean sourceFlag;

		/**
		 * Each accessor is static, takes the holder as its argument and returns the field
		 * unchanged; a null holder throws NullPointerException.
		 */
		public static Integer getIndex(RecordSource aSource) {
			return aSource.index;
		}

		public static String getOrigin(RecordSource aSource) {
			return aSource.origin;
		}

		public static String getMode(RecordSource aSource) {
			return aSource.mode;
		}

		public static String getRegion(RecordSource aSource) {
			return aSource.region;
		}

		public static String getSummary(RecordSource aSource) {
			return aSource.summary;
		}

		public static String getExtra(RecordSource aSource) {
			return aSource.extra;
		}

		public static String getSourceTime(RecordSource aSource) {
			return aSource.sourceTime;
		}

		public static String getModel(RecordSource aSource) {
			return aSource.model;
		}

		public static String getLocale(RecordSource aSource) {
			return aSource.locale;
		}

		public static String getCode(RecordSource aSource) {
			return aSource.code;
		}

		public static String getBrand(RecordSource aSource) {
			return aSource.brand;
		}

		public static String getOwner(RecordSource aSource) {
			return aSource.owner;
		}

		/**
		 * Returns a primitive, so an unset timeA arrives in the record as 0.
		 */
		public static long getTimeA(RecordSource aSource) {
			return aSource.timeA;
		}

		public static String getVersion(RecordSource aSource) {
			return aSource.version;
		}

		public static Integer getCount(RecordSource aSource) {
			return aSource.count;
		}

		public static String getDevice(RecordSource aSource) {
			return aSource.device;
		}

		public static String getTag(RecordSource aSource) {
			return aSource.tag;
		}

		public static String getAlias(RecordSource aSource) {
			return aSource.alias;
		}

		public static String getTitle(RecordSource aSource) {
			return aSource.title;
		}

		public static String getSubject(RecordSource aSource) {
			return aSource.subject;
		}

		public static String getNote(RecordSource aSource) {
			return aSource.note;
		}

		/**
		 * Returns the boxed Long as is, so a null duration passes straight through to the record.
		 */
		public static Long getDuration(RecordSource aSource) {
			return aSource.duration;
		}

		public static String getSource2(RecordSource aSource) {
			return aSource.source;
		}

		public static String recordOf(RecordSource aSource) {
			return aSource.record;
		}

		public static String getField3(RecordSource aSource) {
			return aSource.field;
		}

		/**
		 * An unset flag reads as false.
		 */
		public static boolean getSourceFlag(RecordSource aSource) {
			return aSource.sourceFlag;
		}

		public static long getTimeB(RecordSource aSource) {
			return aSource.timeB;
		}

		public static String getCategory(RecordSource aSource) {
			return aSource.category;
		}

		public static String getDetail(RecordSource aSource) {
			return aSource.detail;
		}

		public static String getPath(RecordSource aSource) {
			return aSource.path;
		}

		public static String getToken(RecordSource aSource) {
			return aSource.token;
		}

		public static String getLabel(RecordSource aSource) {
			return aSource.label;
		}

		/**
		 * Like every accessor here, it returns the field as stored, with no trimming, defaulting
		 * or validation.
		 */
		public static String getHost(RecordSource aSource) {
			return aSource.host;
		}
	}
}
