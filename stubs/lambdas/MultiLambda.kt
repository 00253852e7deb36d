// Stand-in for the Appodeal SDK's merged lambda class (not available here); only kind 7 is used.
package lambdas

import com.appodeal.consent.cache.f_2
import org.json.JSONObject

class MultiLambda(private val owner: Any?, private val arg: Any?, private val kind: Int) : (JSONObject) -> Unit {
    /** Kind 7: puts every CMP preference (f_2.b) whose key starts with the prefix arg. */
    override fun invoke(json: JSONObject) {
        for ((key, value) in (owner as f_2).b.all) if (key.startsWith(arg as String)) json.put(key, value)
    }
}
