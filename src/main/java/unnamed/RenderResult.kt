/*
 * Success may carry a null value; an error carries only a message.
 */
package unnamed

/** The outcome of one enhancement request: the server's answer, or the error message. */
sealed class RenderResult<out T>

class RenderSuccess<out T>(val value: T?) : RenderResult<T>()

class RenderError(val message: String) : RenderResult<Nothing>()
