// Stand-in for Sentry's base event (not available here).
package io.sentry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public fields only: c starts empty, others null.
 */
public class n2_2 {
    public Object b;
    public final Map<String, Object> c = new HashMap<>();
    public Object d;
    public Object f;
    public Map<String, Object> g;
    public String h;
    public String i;
    public String j;
    public Object k;
    public String m;
    public String n;
    public List<Object> o;
    public Object p;
    public Map<String, Object> q;
}
