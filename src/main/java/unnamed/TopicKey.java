/*
 * Value key made of two version numbers and a topic code. Two keys are equal exactly when all
 * three fields match, and hashCode and toString use the same three fields.
 */
package unnamed;

public final class TopicKey {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * @param taxonomyVersion taxonomy version
     * @param modelVersion    model version
     * @param topicCode       topic encoding
     */
    public TopicKey(final long taxonomyVersion, final long modelVersion, final int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicKey)) {
            return false;
        }

        final TopicKey other = (TopicKey) obj;

        // All three fields are primitives, so plain == gives exact comparison.
        return this.taxonomyVersion == other.taxonomyVersion
                && this.modelVersion == other.modelVersion
                && this.topicCode == other.topicCode;
    }

    @Override
    public int hashCode() {
        // For versions 1 and 2 with code 3, the hash is (1*31 + 2)*31 + 3 = 1026.
        int result = (Long.hashCode(taxonomyVersion) * 31 + Long.hashCode(modelVersion)) * 31;
        return Integer.hashCode(topicCode) + result;
    }

    @Override
    public String toString() {
        // For example: "Topic { TaxonomyVersion=1, ModelVersion=2, TopicCode=3 }".
        final StringBuilder representation = new StringBuilder();
        representation.append("Topic { ");
        representation.append("TaxonomyVersion=" + taxonomyVersion + ", ");
        representation.append("ModelVersion=" + modelVersion + ", ");
        representation.append("TopicCode=" + topicCode + " }");

        return representation.toString();
    }
}
