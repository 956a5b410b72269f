/*
 * Gives each subclass its layout through the constructor and a lazily resolved DI holder.
 */
package base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import org.koin.core.context.GlobalContext

/** Base of the app's plain activities: [layoutId] as content, and the app's DI holder. */
open class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {
    @JvmField
    val appContainer: Lazy<DIComponent> = lazy { GlobalContext.get().get<DIComponent>() }
}
