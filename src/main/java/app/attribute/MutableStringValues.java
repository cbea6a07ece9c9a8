/*
 * Contract for a mutable multimap from string names to lists of string values, with a query for
 * whether it is frozen.
 */
package app.attribute;

import java.util.List;
import java.util.Set;

public interface MutableStringValues {

    void appendAll(String name, Iterable values);

    void clear();

    Set entries();

    List getAll(String name);

    Set names();

    boolean isFrozen();

    boolean isEmpty();

    void set(String name, String value);
}
