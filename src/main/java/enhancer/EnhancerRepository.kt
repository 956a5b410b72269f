package enhancer

/** The ui tree's enhancement state and server calls. */
class EnhancerRepository
