/*
 * Holds two values and a flag whose meaning depends on which constructor built the object, and
 * each role uses its own subset of the methods. With two callable descriptors it compares type
 * constructors, treating type parameters as equivalent through the override-equivalence check.
 * With an index source and a StringBuilder it writes visited indices as a comma-separated list.
 * With no arguments it collects path handlers and builds a WebViewAssetLoader. With a Context it
 * reads and caches a Unity version string. Each method casts the fields to the types its role
 * expects, so it must be paired with the matching constructor.
 */
package app.crashlytics

import android.content.Context
import android.util.Log

import androidx.core.util.Pair as ValuePair
import androidx.webkit.WebViewAssetLoader as AssetLoader
import androidx.webkit.WebViewAssetLoader.PathHandler

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker.TypeConstructorEquality

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import equivalence.CallableEquivalenceCheck
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides as DescriptorEquivalence

import handlers.ResultHandler

import index.IndexEntry
import index.IndexSource
import index.IndexVisitor

import io.realm.RealmFieldType

import resources.ResourceUtils

import tasks.TaskSource

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class ConfigHolder : IndexVisitor, TypeConstructorEquality {
    @JvmField
    var primary: Any? = null

    @JvmField
    val secondary: Any?

    @JvmField
    var flag: Boolean = false

    constructor(secondary: TaskSource, flag: Boolean, primary: ResultHandler) {
        this.secondary = secondary
        this.flag = flag
        this.primary = primary
    }

    /**
     * Identical constructors are always equal. Otherwise a result of true needs both sides to
     * declare type parameters, and the override-equivalence check decides using the flag and the
     * two held callables.
     */
    override fun equals(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val allowCopies = flag
        val first = primary as CallableDescriptor
        val second = secondary as CallableDescriptor
        val equal: Boolean
        if (c1 == c2) {
            equal = true
        } else {
            val descriptor1 = c1.declarationDescriptor
            val descriptor2 = c2.declarationDescriptor
            equal = if (descriptor1 is TypeParameterDescriptor && descriptor2 is TypeParameterDescriptor) {
                DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent(
                    descriptor1, descriptor2, allowCopies, CallableEquivalenceCheck(first, second)
                )
            } else {
                false
            }
        }
        return equal
    }

    /**
     * The flag marks the first visit, which gets no separator. The index-source constructor sets
     * it to true, so visits of 3 then 5 append "3, 5".
     */
    override fun visit(index: Int, entry: IndexEntry?) {
        if (flag) {
            flag = false
        } else {
            (primary as StringBuilder).append(", ")
        }
        (primary as StringBuilder).append(index)
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): AssetLoader {
        // The domain comes from primary, which the no-argument constructor sets. HTTP is allowed
        // only when the flag is true, and that constructor leaves it false.
        val builder = AssetLoader.Builder().setDomain(primary as String).setHttpAllowed(flag)
        // Handlers are registered in list order, each pair being a path prefix and its
        // PathHandler.
        for (pair in secondary as List<ValuePair<*, *>>) {
            val path = pair.first as String
            val handler = pair.second as PathHandler
            builder.addPathHandler(path, handler)
        }
        return builder.build()
    }

    fun getUnityVersion(): String? {
        // resolved once, then cached in primary
        if (!flag) {
            val context = secondary as Context
            val id = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string")
            val version: String?
            if (id != 0) {
                version = context.resources.getString(id)
                val message = "Unity Editor version is: " + version
                // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null)
                }
            } else {
                version = null
            }
            primary = version
            flag = true
        }
        return primary as String?
    }

    constructor(primary: CallableDescriptor, secondary: CallableDescriptor, flag: Boolean) {
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Primary stays null until getUnityVersion fills it.
     */
    constructor(context: Context) {
        flag = false
        secondary = context
    }

    constructor() {
        primary = "appassets.androidplatform.net"
        secondary = ArrayList<ValuePair<*, *>>()
    }

    constructor(source: IndexSource, builder: StringBuilder) {
        secondary = source
        primary = builder
        flag = true
    }

    constructor(primary: RealmFieldType, secondary: RealmFieldType, flag: Boolean) {
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
    }
}
