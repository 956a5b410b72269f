/*
 * Reads and writes JSON in one of three ways, chosen by kind. Kind 0 builds a collection from a
 * JSON array, one element at a time, through the wrapper held in typeInfo. Kind 1 maps an
 * OffsetDateTime to an object with dateTime and offset fields. Any other kind delegates to a
 * hierarchy factory's adapter and checks the runtime class of the result. The untyped fields
 * typeInfo and delegate are cast differently in each kind, so a constructor must pair the kind
 * with matching objects, or read and write fail with ClassCastException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collection;

public final class FlexTypeAdapter extends JsonValueAdapter {
    /**
     * Fixed at construction, and read on every call to pick the branch in both read and write.
     */
    public final int kind;

    // instance fields
    public final Object typeInfo;
    public final Object delegate;

    /**
     * Always selects kind 2, the type-checking path. The factory goes in delegate and the expected
     * class goes in typeInfo.
     */
    public FlexTypeAdapter(TypeHierarchyFactory delegate, Class expectedType) {
        kind = 2;

        this.delegate = delegate;
        typeInfo = expectedType;
    }

    @Override
    public Object read(JsonInput in) {
        int kind = this.kind;
        Object typeInfo = this.typeInfo;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                // A JSON null reads as a null collection, not as an empty one.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // The factory supplies a fresh collection on every read, so two results never
                // share a container.
                Collection<Object> collection = (Collection<Object>) ((InstanceFactory) delegate).construct();
                in.beginArray();
                while (in.hasNext()) {
                    Object instance = ((RuntimeTypeWrapper) typeInfo).delegate.read(in);
                    collection.add(instance);
                }
                in.endArray();
                return collection;
            }
            case 1: {
                LocalDateTime localDateTime = null;
                ZoneOffset zoneOffset = null;
                in.beginObject();
                // The two fields may arrive in either order, and any other name is skipped along
                // with its value.
                while (in.peek() != JsonToken.END_OBJECT) {
                    switch (in.nextName()) {
                        case "dateTime" -> localDateTime = (LocalDateTime) ((LocalDateTimeAdapter) typeInfo).read(in);
                        case "offset" -> zoneOffset = (ZoneOffset) ((JsonValueAdapter) delegate).read(in);
                        default -> in.skipValue();
                    }
                }
                in.endObject();
                // Both fields are checked only after the whole object has been consumed, because
                // either one may come last.
                JsonFieldChecks.checkPresent(localDateTime, "dateTime", in);
                JsonFieldChecks.checkPresent(zoneOffset, "offset", in);
                return OffsetDateTime.of(localDateTime, zoneOffset);
            }
            default: {
                Class expectedType = (Class) typeInfo;
                Object instance = ((TypeHierarchyFactory) delegate).typeAdapter.read(in);
                // A null result passes unchecked. Otherwise the value must be an instance of
                // expectedType; for example, an Integer read where String is expected throws with
                // the current path.
                if (instance == null || expectedType.isInstance(instance)) return instance;
                else {
                    throw new JsonSyntaxException(
                            "Expected a " + expectedType.getName() + " but was " + instance.getClass().getName()
                                    + "; at path " + in.getPath(true));
                }
            }
        }
    }

    @Override
    public void write(JsonOutput out, Object value) {
        int kind = this.kind;
        Object typeInfo = this.typeInfo;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                Collection<Object> collection = (Collection<Object>) value;
                // A null collection is written as JSON null, which mirrors the null handling in
                // read.
                if (collection == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray();
                for (Object instance : collection) {
                    ((RuntimeTypeWrapper) typeInfo).write(out, instance);
                }
                out.endArray();
                return;
            }
            case 1: {
                OffsetDateTime dateTime = (OffsetDateTime) value;
                // Writes dateTime before offset. Read accepts either order.
                out.beginObject();
                out.name("dateTime");
                ((LocalDateTimeAdapter) typeInfo).write(out, dateTime.toLocalDateTime());
                out.name("offset");
                ((JsonValueAdapter) delegate).write(out, dateTime.getOffset());
                out.endObject();
                return;
            }
            default: {
                ((TypeHierarchyFactory) delegate).typeAdapter.write(out, value);
            }
        }
    }

    /**
     * Stores chainAdapter in typeInfo and defaultInstance in delegate for the given kind. The
     * caller must pass objects that fit that kind's casts.
     */
    public FlexTypeAdapter(JsonValueAdapter chainAdapter, Object defaultInstance, int kind) {
        this.kind = kind;

        this.typeInfo = chainAdapter;
        this.delegate = defaultInstance;
    }
}
