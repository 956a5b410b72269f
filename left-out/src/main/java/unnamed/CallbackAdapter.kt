/*
 * Implements one Function1 that serves as many unrelated one-argument callbacks. The kind code
 * given at construction selects a branch, and that branch casts the two captured values and the
 * argument to the types it expects. The branches cover Compose placement and pointer and offset
 * arithmetic, navigation options and entry creation, database inserts and a work spec state
 * update, completion forwarding, listener and callback removal, and LiveData transformation
 * helpers. Branches share no state except through the captured objects, and a kind paired with
 * values of the wrong types fails with ClassCastException at invocation. Most branches return
 * Unit; kinds 5, 9, 10, 21 and 23 to 25 and the fallback branch return a computed value or null.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.work.WorkInfo
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer.EnhancerResultHandler
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer.FragmentEnhancer
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback whose behaviour is chosen by [kind];
 * [first] and [second] are the values it captured.
 */
class CallbackAdapter(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Kinds 0 through 28 each select their own branch; any other value, including a negative one,
     * reaches the else branch that writes a work spec state.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val callback = first as EnhancerResultHandler
            val fragment = second as FragmentEnhancer
            // The handler gets the value before the saved image path is cleared, so it can still
            // read the path from the entry if it needs to.
            callback.invoke(p1)
            // Drop the handed-over image path from the current back-stack entry.
            val entry = NavHelper.findController(fragment).core.backStack.lastEntry() as NavEntry?
            if (entry != null) {
                // If the back stack has no last entry or that entry has no SavedStateHandle,
                // nothing is removed and the branch still returns Unit.
                val handle = entry.savedStateHandleLazy.value as SavedStateHandle?
                handle?.remove<Any>("imgFilePath")
            }
            Unit
        }

        1 -> run {
            val start: ValueState = first as MutableValueState
            val result = second as MutableValueState
            val change = p1 as PointerChange
            // Whether the squared horizontal distance to the start point is below 5000.
            val x = Float.fromBits((change.position shr 32).toInt())
            // Positions are packed with x in the high 32 bits as float bits, so shifting right by
            // 32 and reinterpreting the bits recovers x.
            val dx = Float.fromBits(((start.value as PackedOffset).packed shr 32).toInt()) - x
            // Worked example: start x 100 and pointer x 160 give dx -60 and a product of 3600,
            // which stores true; a pointer x of 180 gives 6400, which stores false.
            result.value = (Float.fromBits(((start.value as PackedOffset).packed shr 32).toInt()) - x) * dx < 5000.0f
            Unit
        }

        2 -> run {
            val placeable = first as PlaceableNode
            val node = second as LayerModifierNode
            // Places the child at the origin with the node's layer block; the trailing 4 is passed
            // through unchanged.
            Placer.placeWithLayer(p1 as Placer, placeable, 0, 0, node.layerBlock, 4)
            Unit
        }

        3 -> run {
            val source = first as ResultSource
            val target = second as CompletableTarget
            val error = p1 as Throwable?
            if (error != null) {
                if (error is CancellationException) {
                    (target as kotlinx.coroutines.f).w(error)
                } else {
                    (target as kotlinx.coroutines.b).f0(error)
                }
            } else {
                (target as kotlinx.coroutines.b).S(source.result())
            }
            Unit
        }

        4 -> run {
            val completer = first as androidx.concurrent.futures.b
            val deferred: kotlinx.coroutines.f = second as kotlinx.coroutines.b
            val error = p1 as Throwable?
            if (error != null) {
                // The same three-way split as kind 3, in the other direction: cancellation calls
                // c, a failure calls d, and otherwise b receives the value read from the deferred
                // through D.
                if (error is CancellationException) {
                    completer.c()
                } else {
                    completer.d(error)
                }
            } else {
                completer.b(deferred.D())
            }
            Unit
        }

        5 -> run {
            val xRef = first as Ref.FloatRef
            val yRef = second as Ref.FloatRef
            p1 as DensityScope
            val x = xRef.element.toInt()
            // Truncates both floats toward zero, then puts x in the high half and masks y to 32
            // bits so a negative y cannot sign-extend over x. Example: x 3 and y -1 give
            // 0x00000003FFFFFFFF.
            val packed = yRef.element.toInt().toLong() and 0xffffffffL or (x.toLong() shl 32)
            PackedIntOffset(packed)
        }

        6 -> run {
            val dao = first as EntryDao
            val entity = second as Entry
            val connection = p1 as DbConnection
            // The insert goes through the DAO's insert adapter on the supplied connection, so it
            // runs inside whatever transaction that connection holds.
            dao.insertAdapter.insert(connection, entity)
            Unit
        }

        7 -> run {
            val host = first as ListenerHost
            val listener = second as Listener
            // Removes only this listener; other registered listeners stay.
            host.listeners.remove(listener)
            Unit
        }

        8 -> run {
            val dispatcher = first as HandlerDispatcher
            val task = second as PendingTask
            // Cancels the task only if it is still queued on the dispatcher's handler; a task that
            // already ran is unaffected.
            dispatcher.handler.removeCallbacks(task)
            Unit
        }

        9 -> run {
            val destination = first as NavNode
            val core = (second as NavControllerHolder).core
            val options = p1 as NavOptionsSpec
            val anim = options.animSpec
            // Enter and exit animations are zeroed for every destination, before the graph check.
            anim.enter = 0
            anim.exit = 0
            if (destination is NavNodeGraph) {
                // Unless a node reached from the destination is the current node's parent,
                // pop up to the last node reached from the graph.
                val reached = SequenceUtil.generate(destination, SequenceStep(16)).iterator()
                // The walk stops without touching popUpTo as soon as a reached node equals the
                // current node's parent. When the current node is null, its parent is taken as
                // null, so only a null element could match.
                while (true) {
                    if (!reached.hasNext()) {
                        val graph = core.graph
                        // Without a graph, the error helper is called and the branch yields null
                        // instead of Unit.
                        if (graph == null) {
                            ErrorUtil.illegalState("You must call setGraph() before calling getGraph()")
                            return@run null
                        }
                        val chain = SequenceUtil.generate(graph, SequenceStep(17)).iterator()
                        if (!chain.hasNext()) {
                            CollectionErrors.noSuchElement("Sequence is empty.")
                            return@run null
                        }
                        // Walks the whole chain to keep its final node, whose id becomes the
                        // popUpTo target.
                        var last = chain.next()
                        while (chain.hasNext()) {
                            last = chain.next()
                        }
                        options.popUpToId = (last as NavNode).info.id
                        options.popUpToSet = true
                        break
                    }
                    val node = reached.next() as NavNode
                    val current = core.currentNode()
                    if (node == current?.parent) {
                        break
                    }
                }
            }
            Unit
        }

        10 -> run {
            val navigator = first as NodeNavigator
            val options = second as NavigateOptions
            val entry = p1 as NavEntry
            val args = entry.argsHolder
            val destination = entry.destination
            var result: Any? = null
            if (destination != null) {
                // The entry's arguments go to the navigator, and the navigator decides the actual
                // target.
                val target = navigator.navigate(destination, args.arguments(), options)
                if (target != null) {
                    // The branch yields null when the entry has no destination or the navigator
                    // returns null. It reuses the entry when the target equals the destination,
                    // and otherwise creates an entry for the target with its default arguments
                    // merged in.
                    result = if (target == destination) {
                        entry
                    } else {
                        navigator.state().createEntry(target, target.addDefaultArgs(args.arguments()))
                    }
                }
            }
            result
        }

        11 -> run {
            val job: kotlinx.coroutines.f = first as ProducerJob
            val channel = second as ChannelPort
            val item = p1 as ChannelItem
            // a(null) is called on the job before the item reaches the channel, and the order is
            // kept.
            job.a(null)
            (channel as ChannelImpl).deliver(item)
            Unit
        }

        12 -> run {
            val node = first as OffsetLambdaNode
            val placeable = second as PlaceableNode
            val scope = p1 as Placer
            // Uses the same layout as kind 5: x from the high 32 bits and y from the low 32 bits.
            val packed = (node.offset.invoke(scope) as PackedIntOffset).packed
            // The flag chooses between placeRelative and placeWithLayer; the layer-less call
            // passes null and the flag value 12.
            if (node.rtlAware) {
                Placer.placeRelative(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            } else {
                Placer.placeWithLayer(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }

        13 -> run {
            val node = first as OffsetNode
            val placeable = second as PlaceableNode
            val scope = p1 as Placer
            val rtlAware = node.rtlAware
            val x = node.x
            if (rtlAware) {
                // Both coordinates are rounded to whole pixels by the placement scope before
                // placing.
                Placer.placeRelativeAt(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
            } else {
                Placer.placeAt(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
            }
            Unit
        }

        14 -> run {
            val dao = first as ItemDao
            val entity = second as Item
            val connection = p1 as DbConnection
            // Same insert pattern as kind 6, for items.
            dao.insertAdapter.insert(connection, entity)
            Unit
        }

        15 -> run {
            val sink = first as ValueSink
            val listener = second as ValueListener?
            sink.accept(p1)
            // The sink always receives the value first; the listener is optional and is skipped
            // when null.
            listener?.onValue(p1)
            Unit
        }

        16 -> run {
            val recomposer = first as androidx.compose.runtime.h
            val cause = second as Throwable?
            val error = p1 as Throwable?
            synchronized(recomposer.c) {
                // The error is attached as suppressed only when both throwables exist and the
                // error is not a cancellation.
                if (cause != null && error != null && error !is CancellationException) {
                    cause.addSuppressed(error)
                }
                // Stores the cause even when it is null.
                recomposer.e = cause
                recomposer.u.l(Recomposer.State.ShutDown)
            }
            Unit
        }

        17 -> run {
            val target = first as ScrollTarget
            val logic = second as androidx.compose.foundation.gestures.k
            val delta = p1 as ScrollDelta
            // A reversed delta flips the sign of the scaled offset.
            val sign = if (delta.reverse) -1.0f else 1.0f
            val offset = delta.offset
            target.scrollBy(
                1,
                PackedOffset.times(
                    if (logic.d == Orientation.Horizontal) {
                        PackedOffset.copy(offset, 1, 0.0f)
                    } else {
                        PackedOffset.copy(offset, 2, 0.0f)
                    },
                    sign,
                ),
            )
            Unit
        }

        18 -> run {
            val placeable = first as PlaceableNode
            val node = second as GraphicsLayerNode
            // Same zero-offset placement as kind 2, taking the layer block from a graphics layer
            // node.
            Placer.placeWithLayer(p1 as Placer, placeable, 0, 0, node.layerBlock, 4)
            Unit
        }

        19 -> run {
            val holder = first as PendingFlagHolder
            @Suppress("UNCHECKED_CAST")
            val observer = second as Observer<Any?>
            // compareAndSet lets the observer see the value only while the flag is pending and
            // clears it atomically. A second concurrent call, or any value arriving afterwards, is
            // dropped until the flag is set again.
            if (holder.pending.compareAndSet(true, false)) {
                observer.onChanged(p1)
            }
            Unit
        }

        20 -> run {
            val awaiters = first as List<*>
            val registry = second as AwaiterRegistry
            val error = p1 as Throwable?
            if (error != null) {
                for (item in awaiters) {
                    ((item as CompletableTarget) as kotlinx.coroutines.b).f0(error)
                }
            } else {
                for (item in awaiters) {
                    ((item as CompletableTarget) as kotlinx.coroutines.b).S(Unit)
                }
            }
            // The batch is removed from the registry under its lock only after every awaiter has
            // been completed.
            synchronized(registry.lock) {
                registry.awaiters.removeAll(awaiters)
            }
            Unit
        }

        21 -> run {
            @Suppress("UNCHECKED_CAST")
            val configs = first as HashMap<Any?, Any?>
            val camera = second as CameraHandle
            val useCase = p1 as androidx.camera.core.f
            val value = configs[useCase]
            // A use case with no entry in the configs map reports a failed requirement and yields
            // null; otherwise the result of o becomes the return value.
            if (value != null) {
                val pair = value as UseCaseConfigs
                useCase.o(camera, pair.primary, pair.secondary)
            } else {
                ErrorUtil.requireFailed("Required value was null.")
                null
            }
        }

        22 -> run {
            val dao = first as TagDao
            val entity = second as Tag
            val connection = p1 as DbConnection
            // Same insert pattern as kind 6, for tags.
            dao.insertAdapter.insert(connection, entity)
            Unit
        }

        @Suppress("UNCHECKED_CAST")
        23 -> Transformations.b(first as MediatorLiveData<Any?>, second as Function1<Any?, Any?>, p1)

        @Suppress("UNCHECKED_CAST")
        24 -> Transformations.d(first as MediatorLiveData<Any?>, second as Ref.BooleanRef, p1)

        @Suppress("UNCHECKED_CAST")
        25 -> Transformations.c(first as MediatorLiveData<Any?>, second as LiveDataSwitch, p1)

        26 -> run {
            val state = first as androidx.compose.foundation.gestures.m
            @Suppress("UNCHECKED_CAST")
            val consumer = second as Function1<Any?, Any?>
            p1 as Long
            // Hand over the accumulated amount and reset it.
            val pending = state.e
            // The field is cleared before the consumer runs, so an amount added during the call is
            // kept for the next invocation.
            state.e = 0.0f
            consumer.invoke(pending)
            Unit
        }

        27 -> run {
            val tracker = first as TaskTracker
            val job = second as kotlinx.coroutines.f
            // The job is removed under the tracker's lock so that concurrent changes to the set
            // stay consistent.
            synchronized(tracker.lock) {
                tracker.activeJobs.remove(job)
            }
            Unit
        }

        28 -> run {
            val dao = first as NameDao
            val entity = second as Name
            val connection = p1 as DbConnection
            // Same insert pattern as kind 6, for names.
            dao.insertAdapter.insert(connection, entity)
            Unit
        }

        else -> {
            val state = first as WorkInfo.State
            val id = second as String
            val connection = p1 as DbConnection
            val stmt = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
            try {
                // Maps each state to a fixed code from 0 to 5. Example: RUNNING with id "a" runs
                // the update with state=1 for row "a".
                val code = when (state) {
                    WorkInfo.State.ENQUEUED -> 0
                    WorkInfo.State.RUNNING -> 1
                    WorkInfo.State.SUCCEEDED -> 2
                    WorkInfo.State.FAILED -> 3
                    WorkInfo.State.BLOCKED -> 4
                    WorkInfo.State.CANCELLED -> 5
                }
                stmt.bindInt(1, code)
                stmt.bindText(2, id)
                stmt.step()
                // The try block is the branch's value, so the changed-row count from DbUtil
                // becomes the callback's result.
                DbUtil.changedRows(connection)
            } finally {
                // The statement is closed even when binding or stepping throws.
                stmt.close()
            }
        }
    }
}
