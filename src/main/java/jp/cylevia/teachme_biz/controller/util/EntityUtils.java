/*
 * Deep-copies an object with a Java serialization round trip through an in-memory byte buffer.
 */
package jp.cylevia.teachme_biz.controller.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class EntityUtils {
	@SuppressWarnings("unchecked")
	public static <T> T deepCopy(T object){
		if(object == null) return null;
		// Any non-Serializable object in the graph, or a failed read, surfaces as
		// IllegalStateException wrapping the cause. Null input simply returns null.
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);
			return (T)ois.readObject();
		
		} catch (Exception e){
			// TODO: exceptionのハンドリング
			throw new IllegalStateException("Failed to deep copy object", e);
		}
	}
}
