// Stand-in for Realm's TableQuery (the native Realm cannot load here): conditions filtered over the stored objects.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.RealmAny;
import io.realm.RealmFieldType;
import io.realm.internal.objectstore.OsKeyPathMapping;

public final class TableQuery {

    /** field (spaces escaped as "\\ "), operator, bound argument $n. */
    private static final Pattern TERM = Pattern.compile("((?:\\\\ |[^\\s<>=])+)\\s*(>=|<=|==|>|<)\\s*\\$(\\d+)");

    /** Whether the query was validated; no effect here. */
    public boolean queryValidated;
    private final Table table;
    /** The live list of stored objects of the class. */
    private final List<?> rows;
    /** Each condition: column key, operator (==, >, >=, <, <=), value. */
    private final List<Object[]> conditions = new ArrayList<>();

    public TableQuery(Table table, List<?> rows) {
        this.table = table;
        this.rows = rows;
    }

    /** Adds a condition on the named field. */
    public void add(String field, String op, Object value) {
        long col = table.key(field);
        if (col < 0) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'");
        }
        conditions.add(new Object[] {col, op, value});
    }

    /** Adds each comparison of "a op $n AND b op $m", parentheses allowed. */
    public void rawPredicate(OsKeyPathMapping mapping, String predicate, RealmAny[] args) {
        for (String term : predicate.replaceAll("[()]", " ").trim().split("\\s+AND\\s+")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) {
                throw new IllegalArgumentException("Unsupported predicate: " + predicate);
            }
            add(m.group(1).replace("\\ ", " "), m.group(2), args[Integer.parseInt(m.group(3))].value);
        }
    }

    /** Snapshot of the matching objects, by ascending id where the id is an integer. */
    public List<Object> find() {
        List<Object> found = new ArrayList<>();
        for (Object row : rows) {
            if (matches(row)) {
                found.add(row);
            }
        }
        final long id = table.key("id");
        if (id >= 0 && table.getColumnType(id) == RealmFieldType.INTEGER) {
            Collections.sort(found, new Comparator<Object>() {
                @Override
                public int compare(Object x, Object y) {
                    return Long.compare(((Number) table.get(x, id)).longValue(), ((Number) table.get(y, id)).longValue());
                }
            });
        }
        return found;
    }

    private boolean matches(Object row) {
        for (Object[] c : conditions) {
            Object v = table.get(row, (Long) c[0]);
            String op = (String) c[1];
            if (!(c[2] instanceof Number)) {
                // equalTo with a string: the field's value compared as a string
                if (!(c[2] == null ? v == null : v != null && String.valueOf(v).equals(c[2]))) {
                    return false;
                }
                continue;
            }
            if (!(v instanceof Number)) {
                return false;
            }
            int cmp = Double.compare(((Number) v).doubleValue(), ((Number) c[2]).doubleValue());
            boolean ok = op.equals("==") ? cmp == 0 : op.equals(">") ? cmp > 0 : op.equals(">=") ? cmp >= 0
                    : op.equals("<") ? cmp < 0 : cmp <= 0;
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** Minimum (sign 1) or maximum (sign -1) of the column over the matches, null when none. */
    public Number extreme(long col, int sign) {
        Number best = null;
        for (Object row : find()) {
            Number v = (Number) table.get(row, col);
            if (v != null && (best == null || sign * Double.compare(v.doubleValue(), best.doubleValue()) < 0)) {
                best = v;
            }
        }
        return best;
    }

    /** Minimum of an integer column. */
    public Number minimumInt(long col) {
        return extreme(col, 1);
    }

    /** Minimum of a float column. */
    public Number minimumFloat(long col) {
        return extreme(col, 1);
    }

    /** Minimum of a double column. */
    public Number minimumDouble(long col) {
        return extreme(col, 1);
    }

    /** Minimum of a decimal column. */
    public Number minimumDecimal128(long col) {
        return extreme(col, 1);
    }
}
