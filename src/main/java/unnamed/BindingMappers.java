/*
 * Holds one DataBinderMapperImpl, built when this class loads, in a static field that every caller
 * reads.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.DataBinderMapperImpl;

/** The app's data-binding mapper, shared by the base fragments of both trees. */
public final class BindingMappers {
    public static final DataBinderMapper mapper = new DataBinderMapperImpl();

    private BindingMappers() {
    }
}
