package unnamed

/** A tool suggested on the share screen: its title, key (the selected feature), description and art. */
data class FeatureItem(val title: Int, val key: String, val description: Int, val image: Int, val icon: Int)
