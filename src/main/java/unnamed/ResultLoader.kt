/*
 * Declares one suspending call that loads by name, given a callback.
 */
package unnamed

interface ResultLoader {
    suspend fun loadAsync(name: String, callback: (Any?) -> Any?): Any?
}
