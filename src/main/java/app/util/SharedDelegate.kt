/*
 * A delegate that implements several unrelated callback, validator, provider and lookup
 * interfaces. The type field picks the branch in enum lookup and provider results, and the
 * constructors decide what it holds. Many overrides are fixed no-ops or fixed values that
 * subclasses can replace. The companion holds standalone helpers: modality resolution, saved-state
 * controller creation, caching of a database wrapper, deletion of whole emoji spans around the
 * cursor, lifecycle wiring, wrapping of annotation arguments, library file names, parsing of
 * function-kind names, and reading of event fields into a Sentry event.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.inputmethod.InputConnection

import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.ReportFragment

import collections.CollectionUtils

import com.appodeal.consent.ConsentManager

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as TypedConstant

import kotlin.reflect.jvm.internal.impl.descriptors.Modality

import functions.FunctionKind
import functions.KindWithArity

import io.sentry.ILogger
import io.sentry.f1_2
import io.sentry.n2_2

import java.util.Collections

import kotlinx.coroutines.suspendCancellableCoroutine

import listeners.RefreshListener

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Expression.ConstantValue as ConstantKind

import mraid.CommandValidator
import mraid.Commands

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import naming.NameHandler

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap

import providers.Provider

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationArgument as AnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationAsAnnotationArgument as AnnotationValueArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaArrayAnnotationArgument as ArrayArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassObjectAnnotationArgument as ClassArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaEnumValueAnnotationArgument as EnumArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaLiteralAnnotationArgument as LiteralArgument

import sqlite.FrameworkDatabase

import androidx.savedstate.SavedStateRegistryController as StateController
import androidx.savedstate.SavedStateRegistryOwner as StateOwner

import store.StoreDefaults

import threading.MainThreadTask

import time.Clock

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * The type defaults to 29, which falls into the default branches of findValueByNumber and get.
 */
open class SharedDelegate(var type: Int = 29) : MenuCallback, CommandValidator, Provider, NameHandler, EnumLiteMap<EnumLite>, TypedConstant {

    constructor(manager: ConsentManager) : this(23)

    /**
     * Requested types in the listed set are kept, and any other value becomes 7. For example, 15,
     * 24 and 28 all become 7.
     */
    constructor(requestedType: Int, marker: Int) : this(when (requestedType) {
        7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27 -> requestedType
        else -> 7
    })

    /**
     * Suspends until the consent manager calls one of the two callbacks, both of which hold the
     * continuation. Cancelling the coroutine cancels the wait.
     */
    suspend fun loadConsentStatus(context: Context): Result<Any?> = suspendCancellableCoroutine { continuation ->
        ConsentManager.load(context, com.appodeal.ads.regulator.usecases.b_2(continuation), RefreshListener(continuation, 20))
    }

    /**
     * Type 28 maps class-kind numbers 0 to 6, and every other type maps constant-value numbers 0
     * to 2. Numbers out of range return null: with type 28, number 7 gives null.
     */
    override fun findValueByNumber(number: Int): EnumLite? = when (type) {
        28 -> when (number) {
            0 -> ClassKind.CLASS
            1 -> ClassKind.INTERFACE
            2 -> ClassKind.ENUM_CLASS
            3 -> ClassKind.ENUM_ENTRY
            4 -> ClassKind.ANNOTATION_CLASS
            5 -> ClassKind.OBJECT
            6 -> ClassKind.COMPANION_OBJECT
            else -> null
        }

        else -> when (number) {
            0 -> ConstantKind.TRUE
            1 -> ConstantKind.FALSE
            2 -> ConstantKind.NULL
            else -> null
        }
    }

    override fun onCloseMenu(callback: MenuBuilder, coordinates: Boolean) = Unit

    /**
     * Returns true only when all the keys a known command needs are present, and unknown command
     * names always pass. For example, "open" without "url" fails.
     */
    override fun hasRequiredParams(name: String, params: HashMap<String, Any?>): Boolean {
        val supportedCommands = Commands.supported
        return when (name) {
            "playVideo", "open" -> params.containsKey("url")
            "setOrientationProperties" -> params.containsKey("allowOrientationChange") && params.containsKey("forceOrientation")
            "setResizeProperties" -> params.containsKey("width") && params.containsKey("height") && params.containsKey("offsetX") && params.containsKey("offsetY") && params.containsKey("customClosePosition") && params.containsKey("allowOffscreen")
            "useCustomClose" -> params.containsKey("useCustomClose")

            else -> true
        }
    }

    /**
     * Type 26 returns the stored config. Every other type returns a new Clock(0) on each call.
     */
    override fun get(): Any? = when (type) {
        26 -> StoreDefaults.config

        else -> Clock(0)
    }

    /**
     * Every branch throws IllegalStateException.
     */
    override fun getType(): KotlinType = when (type) {
        0 -> error("This method should not be called")
        1 -> error("This method should not be called")

        else -> error("This method should not be called")
    }

    override fun onOpenSubMenu(callback: MenuBuilder): Boolean = false

    override fun isSupported(name: String): Boolean = name in Commands.supported

    /**
     * Drops the first 8 characters. A name shorter than 8 characters throws
     * StringIndexOutOfBoundsException.
     */
    override fun stripPrefix(name: String): String = name.substring(8)

    /**
     * The base version always throws, so callers on this path need a subclass that overrides it.
     */
    open fun getProviderInfoLegacy(info: ResolveInfo): ProviderInfo = throw IllegalStateException("Unable to get provider info prior to API 19")

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(manager: PackageManager, name: String): Array<Signature>? = manager.getPackageInfo(name, PackageManager.GET_SIGNATURES).signatures

    open fun prepareView() = Unit

    open fun hasEmojiSpan(spannable: Spannable): Boolean = false

    open fun findResolvers(manager: PackageManager, intent: Intent): List<ResolveInfo> = Collections.emptyList()

    open fun onVisibilityChanged(visible: Boolean) = Unit

    open fun onActiveChanged(active: Boolean) = Unit

    open fun releaseView() = Unit

    open fun resetView() = Unit

    companion object {
        @JvmStatic
        fun resolveModifier(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality = when {
            isSealed -> Modality.SEALED
            isAbstract -> Modality.ABSTRACT
            isOpen -> Modality.OPEN
            else -> Modality.FINAL
        }

        @JvmStatic
        fun createController(owner: StateOwner): StateController = StateController.create(owner)

        @JvmStatic
        fun getOrCreateDatabase(refHolder: MainThreadTask, sqLiteDatabase: SQLiteDatabase): FrameworkDatabase {
            // The cached wrapper is reused only while it wraps an equal database object. Otherwise
            // a new wrapper replaces it in refHolder.
            var database = refHolder.ref as FrameworkDatabase?
            if (database == null || database.delegate != sqLiteDatabase) {
                database = FrameworkDatabase(sqLiteDatabase)
                refHolder.ref = database
            }
            return database
        }

        @JvmStatic
        fun deleteEmojiAround(connection: InputConnection?, editable: Editable?, before: Int, after: Int, state: Boolean): Boolean {
            if (editable == null || connection == null || before < 0 || after < 0) return false

            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)

            // A selection that is not collapsed, or a missing cursor, is left untouched.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) return false

            var start: Int
            var end: Int

            // When state is true, before and after count code points; otherwise they count chars.
            if (state) {
                // walk back by code points; -1 when a surrogate pair is broken
                start = run {
                    // The walk goes back from the cursor. Example: "a" followed by a surrogate
                    // pair, with the cursor at 3 and before 1. Index 2 is a low surrogate, so the
                    // walk waits. Index 1 is high, which counts one code point and gives a start
                    // of 1.
                    var remaining = Math.max(before, 0)
                    val charCount = editable.length
                    var index = selStart
                    var waitingHighSurrogate = false

                    if (index < 0 || charCount < index || remaining < 0) return@run -1

                    while (remaining != 0) {
                        index--
                        if (index < 0) return@run if (waitingHighSurrogate) -1 else 0

                        val charAt = editable[index]

                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) return@run -1
                            waitingHighSurrogate = false
                            remaining--
                        } else if (!Character.isSurrogate(charAt)) {
                            remaining--
                        } else if (Character.isHighSurrogate(charAt)) {
                            return@run -1
                        } else {
                            waitingHighSurrogate = true
                        }
                    }

                    index
                }

                // walk forward by code points; -1 when a surrogate pair is broken
                end = run {
                    var remaining = Math.max(after, 0)
                    val charCount = editable.length
                    var index = selEnd
                    var waitingLowSurrogate = false

                    if (index < 0 || charCount < index || remaining < 0) return@run -1

                    while (remaining != 0) {
                        // Reaching the end of the text returns the text length, unless the walk is
                        // in the middle of a pair.
                        if (index >= charCount) return@run if (waitingLowSurrogate) -1 else charCount

                        val charAt = editable[index]

                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(charAt)) return@run -1
                            waitingLowSurrogate = false
                            remaining--
                            index++
                        } else if (!Character.isSurrogate(charAt)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(charAt)) {
                            return@run -1
                        } else {
                            // A high surrogate is stepped over, and the next char must be its low
                            // half before the count drops.
                            index++
                            waitingLowSurrogate = true
                        }
                    }

                    index
                }

                // A broken surrogate pair on either side cancels the deletion.
                if (start == -1 || end == -1) return false
            } else {
                // In char mode the range is clamped to the text. For example, a cursor at 2 with
                // before 5 gives a start of 0.
                start = Math.max(selStart - before, 0)
                end = Math.min(selEnd + after, editable.length)
            }

            val spans = editable.getSpans(start, end, EmojiSpan::class.java)

            if (spans != null && spans.isNotEmpty()) {
                // The range widens to cover each overlapping span entirely, so no partial emoji
                // remains. For example, a range of 3 to 4 overlapping a span from 2 to 6 deletes 2
                // to 6.
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }

                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The batch edit groups the deletion into one change for the input method.
                connection.beginBatchEdit()
                editable.delete(start, end)
                connection.endBatchEdit()

                return true
            }

            return false
        }

        @JvmStatic
        fun registerLifecycleFragment(activity: Activity) {
            // Attaches the lifecycle-reporting fragment unless it is already attached.
            ReportFragment.injectIfNeededIn(activity)
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.Lifecycle.Event) { (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.let { (it as? androidx.lifecycle.LifecycleRegistry)?.handleLifecycleEvent(event) } }

        @JvmStatic
        fun createValueArgument(value: Any, visitor: Name?): AnnotationArgument {
            // Enums are detected through class assignability, and values that match no other case
            // are wrapped as literals.
            val valueClass = value::class.java

            return when {
                Enum::class.java.isAssignableFrom(valueClass) -> EnumArgument(visitor, value as Enum<*>)
                value is Annotation -> AnnotationValueArgument(visitor, value)
                value is Array<*> -> ArrayArgument(visitor, value)
                value is Class<*> -> ClassArgument(visitor, value)

                else -> LiteralArgument(visitor, value)
            }
        }

        @JvmStatic
        fun ensureLibFileName(path: String): String = path.takeIf { it.startsWith("lib") && it.endsWith(".so") } ?: System.mapLibraryName(path)

        @JvmStatic
        fun parseKnownPrefix(path: String, packageFqName: FqName): KindWithArity? {
            // Uses the first kind whose package matches and whose class-name prefix begins the
            // path, with a case-sensitive comparison.
            val entry = FunctionKind.values().firstOrNull { it.packageFqName == packageFqName && path.startsWith(it.classNamePrefix, false) } ?: return null
            val suffix = path.substring(entry.classNamePrefix.length)

            // plain decimal digits only: no sign, no overflow check
            var arity: Int? = null
            // An empty suffix or any non-digit gives null. For example, a prefix followed by "12"
            // gives arity 12, while "1a" gives null.
            if (suffix.isNotEmpty()) {
                var value = 0
                var digitsOnly = true
                for (char in suffix) {
                    val digit = char - '0'
                    if (digit < 0 || digit >= 10) {
                        digitsOnly = false
                        break
                    }
                    value = value * 10 + digit
                }
                if (digitsOnly) arity = value
            }

            return arity?.let { KindWithArity(entry, it) }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun readEventField(event: n2_2, name: String, reader: f1_2, logger: ILogger): Boolean = when (name) {
            "contexts" -> event.c.apply { putAll(io.sentry.d_2.e(reader, logger)) }.let { true }

            "debug_meta" -> event.apply { p = reader.y0(logger, io.sentry.d_2(25)) }.let { true }
            "dist" -> event.apply { n = reader.B0() }.let { true }
            "environment" -> event.apply { i = reader.B0() }.let { true }
            "event_id" -> event.apply { b = reader.y0(logger, io.sentry.protocol.i_2(10)) }.let { true }
            "extra" -> event.apply { q = CollectionUtils.copyMap(reader.x0() as Map<String, Any?>) }.let { true }
            "platform" -> event.apply { j = reader.B0() }.let { true }
            "release" -> event.apply { h = reader.B0() }.let { true }
            "breadcrumbs" -> event.apply { o = reader.p0(logger, io.sentry.d_2(0)) }.let { true }
            "request" -> event.apply { f = reader.y0(logger, io.sentry.protocol.i_2(5)) }.let { true }
            "sdk" -> event.apply { d = reader.y0(logger, io.sentry.protocol.i_2(8)) }.let { true }
            "server_name" -> event.apply { m = reader.B0() }.let { true }
            "tags" -> event.apply { g = CollectionUtils.copyMap(reader.x0() as Map<String, Any?>) }.let { true }
            "user" -> event.apply { k = reader.y0(logger, io.sentry.protocol.i_2(19)) }.let { true }

            else -> false
        }
    }
}
