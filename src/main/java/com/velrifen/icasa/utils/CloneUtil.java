/*
 * Deep-copies a list by writing it to an in-memory object stream and reading it back. Every
 * element, and everything it references, must be serializable, or the copy fails.
 */
package com.velrifen.icasa.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Deep copies through serialization.
 */
public class CloneUtil {

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> clone(List<T> list) {
        if (list == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapped in an ArrayList, so the copy is always an ArrayList whatever the input type.
            // Any failure in writing or reading becomes an IllegalStateException.
            out.writeObject(new ArrayList<>(list));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
