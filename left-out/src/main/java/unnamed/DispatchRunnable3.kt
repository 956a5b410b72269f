/*
 * Packs many small deferred actions into one Runnable type. Each instance holds an action number,
 * a receiver and an argument, and run() casts both objects to the types that number expects before
 * performing the action, so a mismatched number and object pair fails with a ClassCastException
 * only when it runs. Many cases serve camera plumbing: creating SurfaceTextures on the GL side,
 * registering output surfaces, releasing surfaces, and forwarding capture results through the
 * request's callback executor. Case 17 schedules another instance with number 27, so a finished
 * save reaches the camera screen through this same class.
 */
package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.camera.FragmentCamera
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy
import com.tiktok.appevents.TTAppEventLogger

import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

/** Runs the deferred action selected by [actionId] on [receiver] with [argument]. */
class DispatchRunnable3(
    @JvmField val actionId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (actionId) {
            // Hands the camera a new SurfaceTexture bound to either the primary or the secondary
            // GL texture id, sized to the requested resolution.
            0 -> {
                val processor = receiver as GlSurfaceProcessor
                val request = argument as CameraSurfaceRequest
                // The counter goes up before the checks below, so it also counts requests whose
                // checks then throw.
                processor.surfaceRequestCount++
                val deviceProperties = processor.deviceProperties
                val primary = request.primary
                val resolution: Size = request.resolution
                // The initialization and GL-thread checks run before any texture or surface is
                // created.
                GlChecks.checkInitState(deviceProperties.initialized, true)
                GlChecks.checkGlThread(deviceProperties.glThread)
                val textureId = if (primary) deviceProperties.primaryTextureId else deviceProperties.secondaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)
                // The default buffer size is set before the Surface wraps the texture, so frames
                // produced into it default to the requested width and height, for example 1920 by
                // 1080.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                request.provideSurface(surface, processor.glExecutor, SurfaceReleaseListener(processor, surfaceTexture, surface))
                // Only the secondary texture registers the processor as its frame listener, with
                // callbacks delivered on the GL handler; the primary texture is only stored.
                if (primary) {
                    processor.primarySurfaceTexture = surfaceTexture
                } else {
                    processor.secondarySurfaceTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            // Opens the output surface on the GL executor with a ProcessorTask of action 2,
            // registers the result with the GL state and records it in outputSurfaces, keyed by
            // the output.
            1 -> {
                val processor = receiver as GlSurfaceProcessor
                val output = argument as OutputSurface
                val surface = output.openSurface(processor.glExecutor, ProcessorTask(2, processor, output))
                processor.deviceProperties.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            // The toast is shown only while the activity is neither finishing nor destroyed;
            // otherwise the text is dropped.
            2 -> {
                val activity: Activity = receiver as FragmentActivity
                val text = argument as String?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, text, 0).show()
                }
            }
            3 -> {
                val fragment = receiver as Fragment
                val callback = argument as NoArgFunction
                // A fragment that is no longer added drops the callback without running it.
                if (fragment.isAdded) {
                    callback.invoke()
                }
            }
            4 -> (receiver as UpdateHandler).handle(argument as UpdatePayload)
            5 -> JobInfoSchedulerService.a(receiver as JobInfoSchedulerService?, argument as JobParameters?)
            6 -> {
                val snapshot = receiver as SelectionSnapshot?
                val holder = argument as ItemHolder
                val set: MutableSet<Any?> = HashSet()
                if (snapshot != null) {
                    set.addAll(snapshot.items)
                }
                holder.owner as OwnerView
            }
            7 -> {
                val holder = receiver as LiveDataHolder
                val observer = argument as ValueObserver
                // A null LiveData value means nothing is delivered; otherwise the observer gets
                // the inner value, not the wrapper.
                val value = (holder.liveData as MutableLiveData<*>).value as ValueWrapper?
                if (value != null) {
                    observer.onValue(value.value)
                }
            }
            8 -> {
                val entry = receiver as Map.Entry<*, *>
                val wrapper = argument as ValueWrapper
                // Here the observer comes from the key of a map entry and receives the wrapper's
                // inner value.
                val observer = entry.key as ValueObserver
                observer.onValue(wrapper.value)
            }
            9 -> LoadCpt.f(receiver as LoadCpt?, argument as String?)
            10 -> MaterialButton.e(receiver as MaterialButton?, argument as Runnable?)
            11 -> {
                val event = receiver as StateEvent
                (argument as StateListener).onEvent(event)
            }
            12 -> {
                val surface = receiver as Surface
                val surfaceTexture = argument as SurfaceTexture
                // The Surface is released before the SurfaceTexture it wraps, the reverse of the
                // creation order in case 0.
                surface.release()
                surfaceTexture.release()
            }
            13 -> NativeComponentStrategy.a(receiver as NativeComponentStrategy?, argument as Exception?)
            14 -> (receiver as SurfaceRequestListener).onSurfaceRequested(argument as CameraSurfaceRequest)
            15 -> {
                val previewListener = receiver as androidx.camera.view.d
                val request = argument as CameraSurfaceRequest
                previewListener.a.l.a(request)
            }
            // Postview bitmap: after logging the request ID, it is passed to the request's own
            // callback executor as a CallbackTask with action 11, unless the callback was already
            // aborted.
            16 -> {
                val processingRequest = receiver as CaptureProcessingRequest
                val bitmap = argument as Bitmap?
                CameraLog.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId)
                val callback = processingRequest.callback
                MainThreadChecks.checkMainThread()
                // An aborted callback drops the bitmap silently.
                if (!callback.aborted) {
                    val request = callback.request
                    request.callbackExecutor.execute(CallbackTask(11, request, bitmap))
                }
            }
            // Final result of a save: the capture future must already be done, the callback is
            // marked complete, and action 27 is queued on the request's callback executor with the
            // same results.
            17 -> {
                val processingRequest = receiver as CaptureProcessingRequest
                val results = argument as OutputFileResult?
                CameraLog.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest.requestId)
                val callback = processingRequest.callback
                MainThreadChecks.checkMainThread()
                if (!callback.aborted) {
                    // checkState throws with this message when the capture future is not yet done,
                    // so a final result cannot overtake the captured-image stage.
                    StateChecks.checkState(callback.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    callback.markComplete()
                    val request = callback.request
                    request.callbackExecutor.execute(DispatchRunnable3(27, request, results))
                }
            }
            // The failure path follows case 17 but logs at warn level and forwards the exception
            // through DispatchRunnable2 instead of action 27; aborted callbacks drop the failure.
            18 -> {
                val processingRequest = receiver as CaptureProcessingRequest
                val exception = argument as ImageCaptureException?
                CameraLog.warn("ProcessingRequest", "onProcessFailure: request ID = " + processingRequest.requestId, exception)
                val callback = processingRequest.callback
                MainThreadChecks.checkMainThread()
                if (!callback.aborted) {
                    StateChecks.checkState(callback.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    callback.markComplete()
                    MainThreadChecks.checkMainThread()
                    val request = callback.request
                    request.callbackExecutor.execute(DispatchRunnable2(request, exception))
                }
            }
            19 -> {
                val registry = receiver as ListenerRegistry
                val update = argument as StateUpdate?
                synchronized(registry.lock) {
                    val listeners = registry.listeners
                    // The size is read once, inside the lock, so the loop covers the listeners
                    // present when it starts, and each one is told about the update with false as
                    // its second argument.
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val listener = listeners[i]
                        i++
                        (listener as UpdateListener).onUpdate(update, false)
                    }
                }
            }
            20 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(receiver as ConfigUpdateProducer?, argument as ConfigUpdate?)
            21 -> (receiver as FontCallbackWrapper).onFontRetrieved(argument as Typeface)
            22 -> {
                val dispatcher = receiver as LayoutInfoDispatcher
                val layoutInfo = argument as WindowLayoutInfoHolder
                // The layout info holder reaches the dispatcher's consumer unchanged.
                dispatcher.consumer.accept(layoutInfo)
            }
            23 -> StyleCpt.f(receiver as StyleCpt?, argument as View?)
            24 -> {
                // The consumer is read from the AtomicReference when this runs, so whichever
                // consumer is set at that moment receives the event; an empty reference makes the
                // cast throw.
                val output = receiver as OutputSurface
                ((argument as AtomicReference<*>).get() as ValueConsumer).accept(SurfaceOutputEvent(output))
            }
            25 -> TTAppEventLogger.i(receiver as TTAppEventLogger?, argument as TTAppEventLogger.FlushReason?)
            26 -> {
                // Drops the callback from the tracker's pending requests.
                val tracker = receiver as RequestTracker
                val callback = argument as CaptureRequestCallback?
                tracker.pendingRequests.remove(callback)
            }
            // Save finished: derives the captured file from the save target's File, switches the
            // camera screen from capture controls to the preview result, and loads that file into
            // the preview image with a shimmer placeholder.
            27 -> {
                val request = receiver as PictureRequest
                val results = argument as OutputFileResult?
                val saveTarget = request.saveTarget
                // Fails at once with NullPointerException when no result object arrived.
                Objects.requireNonNull(results)
                // The path round-trips through a file URI; if the URI yields no path, capturedFile
                // becomes null and the image load below receives a null path.
                val uri = Uri.fromFile(saveTarget.first as File)
                val fragmentCamera = saveTarget.second as FragmentCamera
                val path = uri.path
                fragmentCamera.capturedFile = if (path != null) File(path) else null
                fragmentCamera.viewModel().captureResult().reset()
                fragmentCamera.showCaptureControls(false)
                fragmentCamera.showPreviewResult(true)
                val file = fragmentCamera.capturedFile
                try {
                    val requestManager: ImageRequestManager = com.bumptech.glide.a.b(fragmentCamera.context).d(fragmentCamera)
                    val filePath = file?.path
                    val options: ImageRequestOptions = requestManager.asType(Drawable::class.java).load(filePath)
                    val shimmerBuilder: ShimmerConfigBuilder = com.facebook.shimmer.b()
                    // Shimmer settings: a one-second sweep from a fully transparent base to a
                    // half-opaque highlight, started automatically.
                    shimmerBuilder.setDuration(1000L)
                    shimmerBuilder.setBaseAlpha(0.0f)
                    shimmerBuilder.setHighlightAlpha(0.5f)
                    (shimmerBuilder.shimmer as com.facebook.shimmer.d).c = 0
                    shimmerBuilder.setAutoStart(true)
                    val shimmer: com.facebook.shimmer.d = shimmerBuilder.build()
                    val shimmerDrawable = com.facebook.shimmer.f()
                    shimmerDrawable.c(shimmer)
                    val imageRequest = options.placeholder(shimmerDrawable) as ImageRequestBuilder
                    val binding = fragmentCamera.binding
                    imageRequest.into((binding as CameraScreenBinding).imagePreview)
                } catch (e: OutOfMemoryError) {
                    // An OutOfMemoryError while building or starting the image load shows a memory
                    // warning instead of propagating; the screen changes made above stay in place.
                    MemoryWarnings.showOutOfMemory(fragmentCamera.hostContext())
                }
            }
            28 -> {
                val controller = receiver as SurfaceViewController
                val request = argument as CameraSurfaceRequest?
                val current = controller.surfaceRequest
                // The stored request and target size are cleared only when the finished request is
                // the very object stored, so a late callback for an older request leaves a newer
                // one in place.
                if (current != null && current === request) {
                    controller.surfaceRequest = null
                    controller.targetSize = null
                }
                // Any pending completion is completed and cleared whether or not the request
                // matched.
                val completion = controller.pendingCompletion
                if (completion != null) {
                    completion.complete()
                    controller.pendingCompletion = null
                }
            }
            else -> {
                // Every number other than 0 through 28 lands here: both receiver and argument must
                // be Ref.ObjectRef holders, and the handle in each, which may be null, goes to
                // cancelScope with null as the second argument.
                val firstRef = receiver as Ref.ObjectRef<*>
                val secondRef = argument as Ref.ObjectRef<*>
                ScopeUtils.cancelScope(firstRef.element as ScopeHandle?, null)
                ScopeUtils.cancelScope(secondRef.element as ScopeHandle?, null)
            }
        }
    }
}
