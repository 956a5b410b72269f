/*
 * Runs one of thirty behaviours, picked by kind 0 to 28 or by the fallback for any other value,
 * after casting target and the argument to that behaviour's types, so a mismatched pair throws
 * ClassCastException. Cases span string rendering of collections and map entries, layout line
 * collection and inset rulers, module loading, event dispatch, zoom transforms and drag-and-drop
 * traversal, and on the app side update reporting, future completion, screen navigation and splash
 * ads. Kinds 0, 1, 3, 5, 6, 10, 13, 16, 17, 19, 20 and 25 return a computed value, and all others
 * return NoResult.INSTANCE.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.datastore.core.CorruptionException
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ApplicationClass
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseNavFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.camera.FragmentCamera
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer.FragmentEnhancer
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.entrance.FragmentSplash
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.exit.ExitFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.home.FragmentHome
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.onBoard.parent.FragmentOnBoard
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.settings.FragmentSetting
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import com.bramerel.beforeafter.ZoomState
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import org.koin.core.logger.Level

/** Shared callback whose behaviour is selected by [kind] and which acts on [target]. */
class MultiCaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : SingleArgFunction {
    /**
     * Secondary constructor that builds a kind-17 instance whose target is the boolean ref b1.
     */
    constructor(vd: AdDismissCallback, el: LayoutNode, b1: Ref.BooleanRef) : this(b1, 17)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Renders one collection element. When the element is the collection itself, it prints
            // a placeholder instead of calling its toString again, and a null element prints as
            // "null".
            0 -> return if (o === target as BaseCollection) "(this Collection)" else o.toString()
            // Formats a map entry as key=value, printing "(this Map)" for a key or value that is
            // the map itself, so a map containing itself renders without recursing. For example,
            // an entry ("a", map) gives "a=(this Map)".
            1 -> { val map = target as BaseMap; val entry = o as Map.Entry<*, *>; val key = entry.key; val builder = StringBuilder(if (key === map) "(this Map)" else key.toString()).append('='); val value = entry.value; return builder.append(if (value !== map) value.toString() else "(this Map)").toString() }
            2 -> {
                val collector = target as ClassCollector
                val host = o as ScreenHost
                // A host whose currentIndex is Int.MAX_VALUE adds no lines at all.
                if (host.currentIndex != Int.MAX_VALUE) {
                    // A dirty state is released before its line values are read.
                    if (host.state.isDirty) host.release()
                    // Every line value stored in the host state is added at its integer position
                    // against the host's own bindings.
                    for (entry in (host.state.lineValues as Map<*, *>).entries) collector.addLine(entry.key as LineKey, (entry.value as Number).toInt(), host.bindings)
                    // Then walks outward from the host's outer coordinator up to, but not
                    // including, the owner's bindings, adding each line a coordinator knows at the
                    // position the collector gives for it. A chain that reaches null first throws
                    // NullPointerException through !!.
                    var coordinator = host.bindings.outer!!
                    while (coordinator != collector.owner.bindings) {
                        for (line in (collector.linesFor(coordinator) as Map<*, *>).keys) {
                            val key = line as LineKey
                            collector.addLine(key, collector.positionFor(coordinator, key), coordinator)
                        }
                        coordinator = coordinator.outer!!
                    }
                }
                return NoResult.INSTANCE
            }
            3 -> { val holder = target as BoundsHolder; val checker = o as FlagChecker; return checker.hasFlags(holder.flags) }
            4 -> {
                val holder = target as ScopeHolder
                val scope = o as MeasureScope
                val view: AndroidComposeView = holder.composeView
                // Rulers are set only while at least one inset type is active; otherwise the scope
                // is left unchanged.
                if (view.insetsListener.activeTypes.count() > 0) {
                    scope.hasRulers = true
                    val node = scope.node
                    val coordinates = node.coordinates()
                    // Root position and size are recorded only while position still holds this
                    // constant, so after the first recording the stored values stay as they were.
                    if (PackedOffsets.isSame(scope.position, 9223372034707292159L)) {
                        scope.position = OffsetRounding.round(coordinates.localToRoot(0L))
                        scope.size = coordinates.packedSize()
                    }
                    // The owner's measurement is invalidated on every pass, including passes that
                    // keep the stored position.
                    node.ownerNode().measureDelegate.invalidate()
                    val packedSize = coordinates.packedSize()
                    val valuesByType = view.insetsListener.valuesByType
                    // Width and height are packed into the high and low 32 bits.
                    val width = (packedSize shr 32).toInt()
                    // For example, a packed size of 0x00000064000000C8 gives width 100 and height
                    // 200.
                    val height = (packedSize and 0xffffffffL).toInt()
                    // For every inset type, the current values go to its rulers and the maximum
                    // values always go to its max rulers. The source and target values are applied
                    // only while its visible state is true, and all of them use the width and
                    // height above.
                    for (type in PaddingUtils.insetTypes) {
                        val values = valuesByType.lookup(type) as InsetsValues
                        PaddingUtils.applyRuler(scope, (type as RulerInsetsType).rulers, values.current, width, height)
                        if ((values.visibleState as ObservableState).value as Boolean) {
                            PaddingUtils.applyRuler(scope, values.sourceRuler, values.sourceValue, width, height)
                            PaddingUtils.applyRuler(scope, values.targetRuler, values.targetValue, width, height)
                        }
                        PaddingUtils.applyRuler(scope, type.maxRulers, values.maximum, width, height)
                    }
                    val rectStates = view.insetsListener.rectStates
                    if (rectStates.e()) {
                        val rulerSets: SnapshotStateList<*> = view.insetsListener.rulerSets
                        val contents = rectStates.a
                        val count = rectStates.b
                        var index = 0
                        // Pairs each rectangle with the ruler set at the same index and provides
                        // its four edges, so rulerSets needs at least count entries.
                        while (index < count) {
                            val holderValue: ValueHolder = contents[index] as MutableValueHolder
                            val rulerSet = rulerSets[index] as RulerSet
                            val rect = holderValue.value as Rect
                            scope.provide(rulerSet.left(), rect.left)
                            scope.provide(rulerSet.top(), rect.top)
                            scope.provide(rulerSet.right(), rect.right)
                            scope.provide(rulerSet.bottom(), rect.bottom)
                            index++
                        }
                    }
                }
                return NoResult.INSTANCE
            }
            5 -> return (target as ResultMapper).map((o as ResourceItem).source)
            6 -> return ResourceUtils.resolve(o as ResourceItem, target as Resources)
            7 -> {
                val app = target as ApplicationClass
                val container = o as AppContainer
                val core = container.core
                val logger = core.logger as AdDismissCallback
                val level = Level.INFO
                // The declaration message is logged only when the logger's level is at or below
                // INFO.
                if ((logger.level as Level) <= level) logger.log(level, "[init] declare Android Context")
                val binder = ContextBinder(app, 4)
                val module = ModuleDefinition()
                // A fresh module is filled by a binder built around the application and loaded on
                // its own, before the shared module list.
                binder.invoke(module)
                core.loadModules(CollectionUtils.listOfSingle(module))
                val modules = AppModules.all
                // Both branches load AppModules.all after the context module, so the load order is
                // the same at any log level.
                if ((logger.level as Level) <= level) {
                    val elapsed = System.nanoTime() - MonotonicClock.startNanos
                    core.loadModules(modules)
                    val duration = TimeMarks.toDuration(elapsed)
                    ((core.registry as InstanceRegistry).instances as ConcurrentHashMap<*, *>).size
                    DurationMath.toDouble(duration, DurationUnit.MICROSECONDS)
                } else {
                    core.loadModules(modules)
                }
                return NoResult.INSTANCE
            }
            8 -> {
                val sq = target as EventDispatcher
                val event = o as DispatchEvent
                val mainFlag = sq.postToMain
                val runnable = sq.pendingRunnable
                // With postToMain false, every listener gets the event synchronously on the
                // calling thread. The copy-on-write list lets listeners be added or removed while
                // this loop runs.
                if (!(mainFlag.value as Boolean)) {
                    for (listener in sq.listeners as CopyOnWriteArrayList<*>) (listener as SingleArgFunction).invoke(event)
                } else {
                    val handler = sq.handlerHolder.value as Handler
                    // Otherwise any queued run of the pending runnable is removed, its slot is
                    // overwritten with this event and it is posted again. This keeps at most one
                    // post queued, with its slot holding the newest event.
                    handler.removeCallbacks(runnable)
                    @Suppress("UNCHECKED_CAST")
                    (runnable.pending as AtomicReference<Any?>).set(event)
                    handler.post(runnable)
                }
                return NoResult.INSTANCE
            }
            9 -> {
                val zoom = target as ZoomState
                val transform = o as LayerTransform
                // The current animated scale is applied to both axes, so scaling stays uniform.
                val px: Float = ((zoom.scale.animationState.valueState as ObservableState).value as Number).toFloat()
                transform.setScaleX(px)
                transform.setScaleY(px)
                val offset = ((zoom.offset.animationState.valueState as ObservableState).value as PackedOffset).packed
                // The packed offset keeps the x float bits in the high 32 bits and y in the low
                // 32, turned back into floats with intBitsToFloat.
                transform.setTranslationX(Float.intBitsToFloat((offset shr 32).toInt()))
                transform.setTranslationY(Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt()))
                transform.setRotation(((zoom.rotation.animationState.valueState as ObservableState).value as Number).toFloat())
                return NoResult.INSTANCE
            }
            // True only when the entry's owner is this exact target instance, compared by
            // reference.
            10 -> return (o as KeyedEntry).owner === target as EntryOwner
            // Whatever throwable arrives, including null, the controller is updated with false and
            // null.
            11 -> { val v = target as ProgressHost; val error = o as Throwable?; v.controller.update(false, null); return NoResult.INSTANCE }
            // Cancels only on a non-null throwable; null leaves the signal untouched.
            12 -> { val signal = target as CancellationSignal; val th: Throwable? = o as Throwable?; if (th !== null) signal.cancel(); return NoResult.INSTANCE }
            // Creates the wrapper on the first call and stores it on the host, so every later call
            // returns that same instance.
            13 -> { val f = target as WrapperHost; val request = o as WrapRequest; return f.wrapper ?: ContentWrapper(f.source, false).also { f.wrapper = it } }
            14 -> {
                val manager = target as UpdateManager
                val status = (o as UpdateStatus).status
                // Status 4 reports success and 6 reports cancellation to the listener, 11 shows a
                // restart snackbar without calling it, and every other status reports failure.
                // With no listener set, the reports are skipped.
                when (status) {
                    4 -> (manager.resultListener as UpdateResultListener?)?.invoke(true, "Updated Successfully")
                    6 -> (manager.resultListener as UpdateResultListener?)?.invoke(false, "Cancelled by User")
                    11 -> {
                        val snackbar = Snackbar.make((manager.host as MainActivity).findViewById(android.R.id.content), "An update has just been downloaded.", -2)
                        // Tapping RESTART runs an UpdateAction built around the manager.
                        snackbar.setAction("RESTART", UpdateAction(manager, 12))
                        snackbar.show()
                    }
                    else -> (manager.resultListener as UpdateResultListener?)?.invoke(false, "Failed to Update")
                }
                return NoResult.INSTANCE
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = target as androidx.concurrent.futures.b<Any?>
                // A CancellationException, any other throwable and null each go to a different
                // completer call.
                val e = o as Throwable?
                if (e != null) { if (e is CancellationException) completer.c() else completer.d(e) } else completer.b(null)
                return NoResult.INSTANCE
            }
            // On a detached node, the traversal skips its subtree. On an attached node with an
            // active target, a new kind-16 instance runs on that target and, if it returns
            // ContinueTraversal, on all its descendants. Then both target fields are cleared and
            // traversal continues.
            16 -> { val vd = target as AdDismissCallback; val el = o as LayoutNode; val action = if (!el.node.isAttached) TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal else { val p = el.activeTarget; if (p != null) { val child = MultiCaseCallback(vd, 16); if (child.invoke(p) == TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) NodeTraversal.traverseDescendants(p, child) }; el.activeTarget = null; el.lastTarget = null; TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal }; return action }
            // Detached nodes skip their subtree. Attached ones report an error if activeTarget is
            // already set, then clear it and let traversal continue into their children.
            17 -> { val ref = target as Ref.BooleanRef; val el = o as LayoutNode; val action = if (!el.isAttached) { TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal } else { if (el.activeTarget != null) { InternalChecks.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session") }; el.activeTarget = null; ref.element = ref.element; TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal }; return action }
            18 -> {
                val fragment: BaseNavFragment = target as ExitFragment
                // A false argument navigates from the exit screen to home; true does nothing.
                if (!(o as Boolean)) fragment.navigateSafely(R.id.fragmentExit, R.id.action_global_fragmentHome)
                return NoResult.INSTANCE
            }
            19 -> return FirebaseSessionsComponent.MainModule.d(target as SessionDataSerializer, o as CorruptionException)
            20 -> {
                val resolver = target as StyleResolver
                val request = o as StyleRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Resolves a copy of the request with its first field set to null and the other
                // four fields kept, then returns the value of the result.
                return resolver.resolve(StyleRequest(null, weight, style, synthesis, cacheKey)).value
            }
            21 -> {
                val camera = target as FragmentCamera
                // Applies the default selection only for a true argument while the fragment is
                // still added.
                if (o as Boolean && camera.isAdded) {
                    camera.applySelection(CameraSelection.DEFAULT)
                }; return NoResult.INSTANCE
            }
            22 -> {
                val enhancer = target as FragmentEnhancer
                // The progress text view is looked up once from the loading dialog and kept. While
                // the dialog is null the field stays null, and the next call looks again.
                val s = o as String?
                if (enhancer.titleText === null) { val v = enhancer.loadingDialog; enhancer.titleText = v?.findViewById<TextView>(R.id.progressTV) }
                // The loading, halfway and almost-complete strings set the label; null,
                // "Complete!" and any other string leave it. A null feature title is replaced by
                // the wait text, and a title that matches no label shows R.string.wait.
                when (s) {
                    null -> { }
                    "Complete!" -> { }
                    "Loading..." -> enhancer.titleText?.setText(enhancer.getString(R.string.processing))
                    "Halfway there..." -> enhancer.titleText?.let { tv -> val feature = enhancer.viewModel.selectedFeature().title ?: enhancer.getString(R.string.wait); tv.setText(enhancer.getString(when (feature) { "Enhance" -> R.string.wait; "DeScratch" -> R.string.wait_scratch; "Restore" -> R.string.wait_old_photo; "Improve" -> R.string.wait_clarity; "ColorPop" -> R.string.wait_colorize; "Colorize" -> R.string.wait_color_pop; "RestoreColor" -> R.string.wait_color_restore; "3D Cartoon" -> R.string.wait_cartonize; else -> R.string.wait })) }
                    "Almost complete..." -> enhancer.titleText?.setText(enhancer.getString(R.string.finalizing))
                    else -> { }
                }; return NoResult.INSTANCE
            }
            23 -> {
                val fragment: BaseNavFragment = target as FragmentHome
                // A null string is ignored; any other string is wrapped in a FragmentAction and
                // run through runSafely.
                val s = o as String?
                if (s != null) fragment.runSafely(FragmentAction(15, fragment, s))
                return NoResult.INSTANCE
            }
            24 -> {
                val fragment: BaseNavFragment = target as FragmentManageSubs
                // A false argument sends the subscriptions screen back home.
                if (!(o as Boolean)) fragment.navigateSafely(R.id.fragmentManageSubs, R.id.action_global_fragmentHome)
                return NoResult.INSTANCE
            }
            25 -> {
                val handler = target as RequestHandler
                val scope = o as RequestScope
                // Returns a new ScopedAction for the handler and scope instead of running anything
                // now.
                return ScopedAction(1, handler, scope)
            }
            26 -> { val board = target as FragmentOnBoard; (board.binding as OnBoardBinding).viewPager.setCurrentItem(board.currentPage + 1); return NoResult.INSTANCE }
            27 -> { val preview = target as FragmentResultPreview; if (o as Boolean && preview.isAdded) preview.showResult(); return NoResult.INSTANCE }
            28 -> { val fragment: BaseNavFragment = target as FragmentSetting; if (!(o as Boolean)) fragment.navigateSafely(R.id.fragmentSetting, R.id.action_global_fragmentHome); return NoResult.INSTANCE }
            else -> {
                // Every kind outside 0 to 28 lands here and treats target as the splash fragment.
                val splash = target as FragmentSplash
                val booleanValue = o as Boolean
                // Nothing happens once the fragment is no longer added.
                if (splash.isAdded) {
                    if (booleanValue) {
                        // On true, resets skipCount and reads interSplash, defaulting to 1. A
                        // value of 1 loads and shows the splash interstitial, while 0 or any other
                        // value just marks the animation finished.
                        splash.skipCount = 0
                        when (splash.viewModel.prefs().preferences.getInt("interSplash", 1)) {
                            0 -> splash.animationFinished = true
                            1 -> splash.viewModel.interstitialManager().loadAndShow(splash.activity, splash.adUnitIds(R.string.admob_inter_splash_ids), AdIdentifier.INTER_SPLASH, splash.viewModel.prefs().preferences.getInt("interSplash", 1), splash.viewModel.prefs().isPremium(), splash.viewModel.consentManager().canRequestAds(), SplashAdCallback(splash, 0))
                            else -> splash.animationFinished = true
                        }
                        // Checked again after the interstitial step. When nativeSplashScreen is 1,
                        // the user is not premium and ads may be requested, the placeholder shows
                        // a banner shimmer and a native ad is requested. Every other case hides
                        // the view and marks the native ad as loaded.
                        if (splash.isAdded) {
                            when (splash.viewModel.prefs().preferences.getInt("nativeSplashScreen", 1)) {
                                1 -> {
                                    if (!splash.viewModel.prefs().isPremium() && splash.viewModel.consentManager().canRequestAds()) {
                                        val v: NativeAdPlaceholderView = (splash.binding as SplashBinding).nativeAdView
                                        v.setShimmerType(NativeType.BANNER)
                                        v.visibility = View.VISIBLE
                                        v.showShimmer()
                                        (splash.viewModel.nativeAdManager.value as NativeAdManager).loadNative(true, splash.activity, splash.adUnitIds(R.string.admob_native_splash_ids), AdIdentifier.NATIVE_SPLASH, splash.viewModel.prefs().preferences.getInt("nativeSplashScreen", 1), splash.viewModel.prefs().isPremium(), splash.viewModel.consentManager().canRequestAds(), SplashAdCallback(splash, 3))
                                    } else {
                                        (splash.binding as SplashBinding).nativeAdView.visibility = View.GONE
                                        splash.nativeAdLoaded = true
                                    }
                                }
                                else -> {
                                    (splash.binding as SplashBinding).nativeAdView.visibility = View.GONE
                                    splash.nativeAdLoaded = true
                                }
                            }
                        }
                    } else {
                        // On false, the native ad is marked loaded and a SplashAction is posted to
                        // run after 2000 ms.
                        splash.nativeAdLoaded = true
                        splash.uiHandler.removeCallbacks(DelayedAction(splash, 7))
                        FragmentGeneral.postDelayed(splash, 2000L, SplashAction(splash, 5))
                    }
                }
                return NoResult.INSTANCE
            }
        }
    }
}
