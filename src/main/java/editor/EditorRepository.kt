package editor

/** The shared edit state of the edit tools. */
class EditorRepository
