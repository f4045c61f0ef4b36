/*
 * Serializes Java arrays as JSON arrays. Factory c accepts only unannotated array types. It asks
 * Moshi for the component's adapter and wraps the result in nullSafe, so JSON null maps to a null
 * array. Reading collects elements into a list, because the length is unknown until endArray.
 * Writing walks the array through reflection, so primitive arrays work too.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class a extends JsonAdapter<Object> {
  public static final JsonAdapter.Factory c = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Type elementType = Types.arrayComponentType(type);
      // A null return for non-array types lets Moshi try other factories.
      if (elementType == null) return null;

      if (!annotations.isEmpty()) {
        return null;
      }

      Class<?> elementClass = Types.getRawType(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      return new a(elementClass, elementAdapter).nullSafe();
    }
  };

  /**
   * The raw component class given to Array.newInstance; b is the adapter for each element.
   */
  private final Class<?> a;
  private final JsonAdapter<Object> b;

  a(Class<?> elementType, JsonAdapter<Object> elementAdapter) {
    this.a = elementType;
    this.b = elementAdapter;
  }

  @Override public Object fromJson(JsonReader reader) throws IOException {
    List<Object> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(b.fromJson(reader));
    }
    reader.endArray();

    // For int[] input [1,2], the list holds two Integers, Array.newInstance builds an int[2], and
    // Array.set unboxes each value. A null element in a primitive array makes Array.set throw
    // IllegalArgumentException.
    Object array = Array.newInstance(a, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    writer.beginArray();
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      b.toJson(writer, Array.get(value, i));
    }
    writer.endArray();
  }
}
