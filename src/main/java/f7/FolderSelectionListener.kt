/*
 * A single-method callback, so a folder list can report a tap without knowing its host.
 */
package f7

import g7.ImageFolder

/** Told which folder the user tapped. */
interface FolderSelectionListener {
    fun onFolderSelected(imageFolder: ImageFolder)
}
