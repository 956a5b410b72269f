/*
 * Multiple-permission result callback that reduces the permission-to-granted map to a single
 * Boolean and passes it on.
 */
package l7

import androidx.activity.result.ActivityResultCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BasePermissionFragment

/** Hands the answer of a permission request (all granted or not) to the fragment's callback. */
class PermissionResultCallback(
    private val fragment: BasePermissionFragment,
    private val kind: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // all is true on an empty map, so an empty result counts as granted; nothing happens while
        // permissionCallback is null.
        fragment.permissionCallback?.invoke(result.values.all { it })
    }
}
