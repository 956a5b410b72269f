/*
 * Sets both shared flags to true before handing the scope, the active flag and the result callback
 * to the controller, so the flags already read true while it processes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlagSettingCallback(@JvmField val startedFlag: Ref.BooleanRef, @JvmField val completedFlag: Ref.BooleanRef, @JvmField val controller: RequestController, @JvmField val isActive: Boolean, @JvmField val callback: ResultCallback) : SingleArgFunction {
    override fun invoke(value: Any?): Any? {
        val scope = value as RequestScope
        startedFlag.element = true
        completedFlag.element = true
        controller.process(scope, isActive, callback)
        return NoResult.INSTANCE
    }
}
