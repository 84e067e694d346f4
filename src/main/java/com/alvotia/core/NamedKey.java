/*
 * Pairs a name with a StorageConfig scope as an Event whose equality and hash code depend on both
 * fields, with null allowed in either.
 */
package com.alvotia.core;

public class NamedKey implements Event
{
	public StorageConfig scope;
	public String name;

	public NamedKey(String name, StorageConfig scope)
	{
		this.name = name;
		this.scope = scope;
	}

	@Override
	public String toString()
	{
		// Uses Object's form, class name plus hex hash, and since hashCode is overridden, equal
		// keys print the same text.
		return super.toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// Exact class comparison means an instance of a subclass never equals a NamedKey.
		if (obj == null || NamedKey.class != obj.getClass()) return false;

		NamedKey that = (NamedKey) obj;

		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (scope != null ? !scope.equals(that.scope) : that.scope != null)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (scope != null ? scope.hashCode() : 0);
		return result;
	}
}
