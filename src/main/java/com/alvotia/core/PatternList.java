/*
 * Compiles each string in the given set into a regex Pattern and leaves out any that fail to
 * compile, so the list can be shorter than the set.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class PatternList {

    public final List<Pattern> patterns;

    public PatternList(final Set<String> settings) {
        this.patterns = new ArrayList<>();
        for (String pattern : settings) {
            try {
                Pattern compiled = Pattern.compile(pattern);
                this.patterns.add(compiled);
            } catch (Throwable e) { /* skip */ }
        }
    }
}
