/*
 * Serializes and deserializes list-like collections one element at a time with a single element
 * serializer. serialize opens a structure for the descriptor, writes collectionSize elements from
 * the collection's iterator at indexes 0 upward, then ends the structure. readElement decodes the
 * element at index n and gives it to insertElement, which subclasses implement to place it in the
 * builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class ListLikeSerializer
extends CollectionSerializerBase {
    public final ValueSerializer elementSerializer;

    public ListLikeSerializer(ValueSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(StructureDecoder decoder, int n, Object object) {
        // The decoded element goes straight to position n. No previous value is passed in.
        this.insertElement(n, object, decoder.decodeElement(this.getDescriptor(), n, this.elementSerializer, null));
    }

    public abstract void insertElement(int index, Object builder, Object element);

    @Override
    public void serialize(ValueEncoder encoder, Object object) {
        // Exactly collectionSize elements are written. If the iterator yields fewer, next() throws
        // NoSuchElementException.
        int n = this.collectionSize(object);
        TypeDescriptor descriptor = this.getDescriptor();
        // The encoder is cast to EncoderBase, so any other ValueEncoder throws ClassCastException
        // before anything is written.
        ValueEncoder encoderBase = (EncoderBase) encoder;
        StructureEncoder structureEncoder = encoderBase.beginStructure(descriptor);
        Iterator iterator = this.collectionIterator(object);
        int elementIndex = 0;
        while (elementIndex < n) {
            ((EncoderBase) structureEncoder).encodeElement(this.getDescriptor(), elementIndex, this.elementSerializer, iterator.next());
            ++elementIndex;
        }
        structureEncoder.endStructure(descriptor);
    }
}
