/*
 * A continuation object for a suspending call into k_2.b: each resume saves the incoming value in
 * F, flags H and calls k_2.b again with itself. The many other public fields are neither read nor
 * written in this class.
 */
package app.video;

import android.content.pm.PackageManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 extends ContinuationImpl {
    public int A;
    public int B;
    public int C;
    public int D;
    public float E;
    public Object F;
    public int H;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public JSONObject v;
    public JSONObject w;
    public com.appodeal.consent.cache.i_2[] x;
    public com.appodeal.consent.cache.i_2 y;
    public boolean z;
    public final k_2 G;

    public f_2(k_2 owner, Continuation continuation) {
        super(continuation);
        this.G = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.F = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so an H of 3 becomes -2147483645 and
        // its low bits keep their value.
        this.H |= Integer.MIN_VALUE;
        return k_2.b(this.G, null, null, this);
    }
}
