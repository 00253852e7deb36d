// Stand-in for Realm's raw-predicate helper (the native Realm cannot load here): comparisons joined by AND.
package queries;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.y_2;

public final class QueryPredicates {

    /** field (spaces escaped as "\ "), operator, bound argument $n. */
    private static final Pattern TERM = Pattern.compile("((?:\\\\ |[^\\s<>=])+)\\s*(>=|<=|==|>|<)\\s*\\$(\\d+)");

    /** Adds each comparison of "a op $n AND b op $m", parentheses allowed, to the query. */
    public static void rawPredicate(TableQuery query, OsKeyPathMapping mapping, String predicate, y_2[] args) {
        for (String term : predicate.replaceAll("[()]", " ").trim().split("\\s+AND\\s+")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) {
                throw new IllegalArgumentException("Unsupported predicate: " + predicate);
            }
            query.add(m.group(1).replace("\\ ", " "), m.group(2), args[Integer.parseInt(m.group(3))].value);
        }
    }
}
