/*
 * Pair of final references: a PermissionSets source and a CommandExecutor target, both set in the
 * constructor.
 */
package com.alvotia.core;

public class Binding
{
    public final PermissionSets source;

    public final CommandExecutor target;

    public Binding(final PermissionSets source, final CommandExecutor target)
    {
        super();
        this.source = source;
        this.target = target;
    }
}
