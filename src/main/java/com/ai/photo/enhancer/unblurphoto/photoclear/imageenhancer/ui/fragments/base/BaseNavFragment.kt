package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base

import android.content.Intent
import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.m0_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import j7.NavigateToIdAction
import kotlinx.coroutines.launch
import l7.NavigateAction
import l7.NavigateWithFragmentAction
import l7.NavigateWithResultAction
import java.io.File

/**
 * General base for the fragments which require navigation support.
 *
 * It contains helpers for navigation operations between fragments.
 */
abstract class BaseNavFragment : FragmentGeneral() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    var backPressedCallback: m0_2? = null

    /**
     *  Check whether the desired [destinationId] is the current destination of the navigation graph
     *  @param : [destinationId] for the navigation graph.
     *
     *  @return : true if the desired [destinationId] is the current destination
     */
    fun isCurrentDestination(destinationId: Int): Boolean {
        // An empty back stack gives a null current destination, which never equals an Int id, so
        // the result is false.
        return findNavController().currentDestination?.id == destinationId
    }

    /**
     * Launch the [action] once the `LifeCycle` is at least created.
     */
    fun launchWhenCreated(action: () -> Unit) {
        // withCreated suspends until the lifecycle is at least CREATED and runs the action at once
        // if it already is. If the fragment is destroyed first, the action never runs.
        lifecycleScope.launch {
            this@BaseNavFragment.lifecycle.withCreated { action.invoke() }
        }
    }

    /**
     * Launch the [action] once the `LifeCycle` is [androidx.lifecycle.Lifecycle.State.RESUMED].
     */
    fun launchWhenResumed(action: () -> Unit) {
        lifecycleScope.launch {
            // Like launchWhenCreated, but waits for RESUMED, so an action queued while paused runs
            // on the next resume.
            this@BaseNavFragment.lifecycle.withResumed { action.invoke() }
        }
    }

    /**
     * Runs a [NavigateAction] for the [action] and [destinationId] once the fragment is created.
     */
    fun navigateTo(
        @IdRes action: Int,
        @IdRes destinationId: Int,
    ) {
        launchWhenCreated(NavigateAction(this, action, destinationId))
    }

    abstract fun onBackPress()

    /**
     * Runs a [NavigateWithResultAction] for the [action] and [result] once the fragment is created.
     */
    fun navigateWithResult(
        @IdRes action: Int,
        result: NavDirections,
    ) {
        launchWhenCreated(NavigateWithResultAction(this, action, result))
    }

    override fun onResume() {
        super.onResume()

        // Replace any back press callback registered on a previous resume
        backPressedCallback?.remove()

        val callback = m0_2(this, 3)

        // The host must be a FragmentActivity or the cast throws. With this fragment as owner, the
        // callback is active only while the fragment is started and is dropped when it is
        // destroyed.
        val callbackDispatcher = (context as FragmentActivity).onBackPressedDispatcher
        callbackDispatcher.addCallback(this, callback)
        backPressedCallback = callback
    }

    /**
     * Runs a [NavigateToIdAction] for [navigateToId] once the fragment is created.
     */
    fun navigateToId(
        @IdRes navigateToId: Int,
    ) {
        launchWhenCreated(NavigateToIdAction(navigateToId, 1, this))
    }

    /**
     * Runs a [NavigateWithFragmentAction] for [fromFragment], [navigateToId] and [action]
     * once the fragment is created.
     */
    fun navigateWithFragment(
        fromFragment: Fragment,
        @IdRes navigateToId: Int,
        action: (Any?) -> Unit,
    ) {
        launchWhenCreated(NavigateWithFragmentAction(fromFragment, this, navigateToId, action))
    }

    /** Goes to the home screen by the app's global action. */
    fun navigateToHome() {
        findNavController().navigate(R.id.action_global_fragmentHome)
    }

    /**
     * Hands the image at [filePath] to other apps: an ACTION_SEND chooser with a content uri of the
     * app's FileProvider (authority packageName + ".provider"). Nothing happens without the file.
     */
    fun shareFileIfValid(filePath: String?) {
        val file = filePath?.let { File(it) } ?: return
        if (!file.exists()) return
        val context = requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }
}
