/*
 * Turns each new tracked value into a constraint state and offers it to a producer. When
 * tracker.e(value) is true the state is a ConstraintsNotMet carrying tracker.d(); otherwise it is
 * the shared ConstraintsMet instance.
 */
package unnamed;

public final class ConstraintTracker
{
    public final androidx.work.impl.constraints.controllers.a tracker;

    public final ConstraintStateScope callback;

    public ConstraintTracker(androidx.work.impl.constraints.controllers.a controller, ConstraintStateScope scope)
    {
        this.tracker = controller;
        this.callback = scope;
    }

    public final void onValueChanged(Object value)
    {

        final androidx.work.impl.constraints.controllers.a localTracker = tracker;

        final ConstraintsState newConstraints = localTracker.e(value) ? new ConstraintsNotMet(localTracker.d()) : ConstraintsMet.INSTANCE;

        // callback must be a ConstraintStateProducer, or the cast throws.
        final ConstraintStateProducer producer = (ConstraintStateProducer)callback;

        producer.getClass();
        producer.offer(newConstraints);
    }

}
