/*
 * Zero-argument factory whose result is chosen by id. Id 0 builds a StateSnapshot from the
 * source's first and second values. Any other id wraps the source's lazily provided snapshot in a
 * new MutableLiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataFactory implements NoArgAction {
    public final StateSource $compositionData$inlined;
    public final int $id;

    public LiveDataFactory(StateSource compositionData, int i) {
        this.$id = i;
        this.$compositionData$inlined = compositionData;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new StateSnapshot(
                        this.$compositionData$inlined.firstValue,
                        this.$compositionData$inlined.secondValue);
            default:
                // The lazy value is cast to StateSnapshot, so any other type there throws
                // ClassCastException.
                return new MutableLiveData<>(
                        (StateSnapshot) this.$compositionData$inlined.lazyState.getValue());
        }
    }
}
