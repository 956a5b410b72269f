/*
 * Packs several callbacks into one class, selected by kind: three take a SQL connection and write
 * work rows, and the rest take view tree owners and attach composed content to a wrapper. target
 * and payload hold the values each branch needs, and invoke casts them to that branch's types, so
 * the argument passed to invoke must match kind or a ClassCastException follows. Every branch
 * returns the unit singleton, and any throwable from a branch leaves through rethrow unchanged.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAwareAction implements OneArgAction {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are database writes, and any other value runs the
     * composition branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public LifecycleAwareAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            KotlinUnit unit = KotlinUnit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    WorkData data = (WorkData) this.target;
                    String id = (String) this.payload;
                    SqlConnection connection = (SqlConnection) object;
                    // Writes the serialized data into the output column of the row whose id
                    // matches; bind indexes are 1-based and follow the placeholder order.
                    SqlStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        statement.bindBytes(1, DataSerializer.toByteArray(data));
                        statement.bindString(2, id);
                        statement.execute();
                    } finally {
                        // Closing in finally releases the statement even when binding or execution
                        // throws.
                        statement.close();
                    }
                    return unit;
                }
                case 1: {
                    WorkRecordDao dao = (WorkRecordDao) this.target;
                    WorkRecord record = (WorkRecord) this.payload;
                    SqlConnection connection = (SqlConnection) object;
                    // Cases 1 and 2 differ only in the DAO and row type handed to that DAO's
                    // inserter, and both reuse the caller's connection.
                    dao.inserter.insert(connection, record);
                    return unit;
                }
                case 2: {
                    WorkLinkDao dao = (WorkLinkDao) this.target;
                    WorkLink link = (WorkLink) this.payload;
                    SqlConnection connection = (SqlConnection) object;
                    dao.inserter.insert(connection, link);
                    return unit;
                }
                default: {
                    CompositionWrapper wrapper = (CompositionWrapper) this.target;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.payload;
                    ViewTreeOwners owners = (ViewTreeOwners) object;
                    // A disposed wrapper ignores new content entirely.
                    if (!wrapper.disposed) {
                        LifecycleOwner owner = owners.lifecycleOwner();
                        View view = owners.view;
                        Lifecycle lifecycle = owner.getLifecycle();
                        // The content is stored even when it is not applied on this call, so the
                        // wrapper keeps the latest one.
                        wrapper.content = content;
                        // The first call only registers the wrapper as a lifecycle observer;
                        // content is set on the composition only by later calls, and only once the
                        // lifecycle is at CREATED or beyond.
                        if (wrapper.addedLifecycle == null) {
                            // Observers must be added on the view's thread.
                            if (!Checks.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                                // Registration is deferred to a task posted to the view, and
                                // addedLifecycle stays null until then.
                                view.post(new PendingTask(6, wrapper, lifecycle));
                            } else {
                                wrapper.addedLifecycle = lifecycle;
                                lifecycle.addObserver(wrapper);
                            }
                        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            CompositionHandle composition = wrapper.composition;
                            androidx.compose.ui.platform.g body = new androidx.compose.ui.platform.g(wrapper, owners, content);
                            composition.setContent(new androidx.compose.runtime.internal.a(-1723985096, body, true));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the called helpers through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
