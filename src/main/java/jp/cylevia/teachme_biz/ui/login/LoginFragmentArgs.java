/*
 * Reads the four login-screen navigation arguments from a Bundle into a name-keyed map. It exposes
 * them through typed getters and compares instances by value. fromBundle is the only place that
 * fills the map, and it rejects any missing or null argument, so each getter relies on fromBundle
 * having run. equals, hashCode and toString all read values through those same getters.
 */
package jp.cylevia.teachme_biz.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Needed because values go into the raw HashMap below without type parameters.
 */
@SuppressWarnings("unchecked")
public class LoginFragmentArgs implements NavArgs {
	/**
	 * Keys are the argument names; the three names hold String values and "canUseSso" holds a
	 * Boolean.
	 */
	public final HashMap arguments = new HashMap();

	@NonNull
	public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
		LoginFragmentArgs loginFragmentArgs = new LoginFragmentArgs();
		// Sets the class loader so the Bundle unparcels its contents with this app's classes.
		bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
		// Arguments are checked in a fixed order: groupIdName, groupName, canUseSso,
		// groupDisplayName. The first one that is missing or null throws, and nothing is returned
		// until all four are stored.
		if (bundle.containsKey("groupIdName")) {
			String string = bundle.getString("groupIdName");
			if (string == null) {
				throw new IllegalArgumentException("Argument \"groupIdName\" is marked as non-null but was passed a null value.");
			}
			loginFragmentArgs.arguments.put("groupIdName", string);
			if (bundle.containsKey("groupName")) {
				String string2 = bundle.getString("groupName");
				if (string2 == null) {
					throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
				}
				loginFragmentArgs.arguments.put("groupName", string2);
				if (bundle.containsKey("canUseSso")) {
					// getBoolean returns a primitive, so canUseSso can never be null, unlike the
					// String arguments.
					loginFragmentArgs.arguments.put("canUseSso", Boolean.valueOf(bundle.getBoolean("canUseSso")));
					if (bundle.containsKey("groupDisplayName")) {
						String string3 = bundle.getString("groupDisplayName");
						if (string3 == null) {
							throw new IllegalArgumentException("Argument \"groupDisplayName\" is marked as non-null but was passed a null value.");
						}
						loginFragmentArgs.arguments.put("groupDisplayName", string3);
						return loginFragmentArgs;
					}
					throw new IllegalArgumentException("Required argument \"groupDisplayName\" is missing and does not have an android:defaultValue");
				}
				throw new IllegalArgumentException("Required argument \"canUseSso\" is missing and does not have an android:defaultValue");
			}
			throw new IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue");
		}
		throw new IllegalArgumentException("Required argument \"groupIdName\" is missing and does not have an android:defaultValue");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Only exact same-class instances can be equal. For each argument, whether the key is
		// present must match before the values are compared.
		if (obj != null && getClass() == obj.getClass()) {
			LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
			if (this.arguments.containsKey("groupIdName") != loginFragmentArgs.arguments.containsKey("groupIdName")) {
				return false;
			}
			if (getGroupIdName() != null) {
				if (!getGroupIdName().equals(loginFragmentArgs.getGroupIdName())) {
					return false;
				}
			} else if (loginFragmentArgs.getGroupIdName() != null) {
				return false;
			}
			if (this.arguments.containsKey("groupName") != loginFragmentArgs.arguments.containsKey("groupName")) {
				return false;
			}
			if (getGroupName() != null) {
				if (!getGroupName().equals(loginFragmentArgs.getGroupName())) {
					return false;
				}
			} else if (loginFragmentArgs.getGroupName() != null) {
				return false;
			}
			if (this.arguments.containsKey("canUseSso") != loginFragmentArgs.arguments.containsKey("canUseSso")) {
				return false;
			}
			// Primitive comparison after unboxing through getCanUseSso.
			if (getCanUseSso() != loginFragmentArgs.getCanUseSso()) {
				return false;
			}
			if (this.arguments.containsKey("groupDisplayName") != loginFragmentArgs.arguments.containsKey("groupDisplayName")) {
				return false;
			}
			return getGroupDisplayName() != null ? getGroupDisplayName().equals(loginFragmentArgs.getGroupDisplayName()) : loginFragmentArgs.getGroupDisplayName() == null;
		}
		return false;
	}

	public boolean getCanUseSso() {
		// Unboxes the stored Boolean; a map without the "canUseSso" key throws
		// NullPointerException here.
		return ((Boolean) this.arguments.get("canUseSso")).booleanValue();
	}

	@NonNull
	public String getGroupDisplayName() {
		return (String) this.arguments.get("groupDisplayName");
	}

	@NonNull
	public String getGroupIdName() {
		return (String) this.arguments.get("groupIdName");
	}

	@NonNull
	public String getGroupName() {
		return (String) this.arguments.get("groupName");
	}

	@Override
	public int hashCode() {
		// 31-based hash over the four values in order, with 31 added after the first term. For
		// example, if every string hashes to 0 and canUseSso is true, the result is
		// ((0+31)*31+0)*31+1 = 29792, and 29792*31+0 = 923552.
		return (((((((getGroupIdName() != null ? getGroupIdName().hashCode() : 0) + 31) * 31) + (getGroupName() != null ? getGroupName().hashCode() : 0)) * 31) + (getCanUseSso() ? 1 : 0)) * 31) + (getGroupDisplayName() != null ? getGroupDisplayName().hashCode() : 0);
	}

	@Override
	public String toString() {
		// Output looks like "LoginFragmentArgs{groupIdName=a, groupName=b, canUseSso=true,
		// groupDisplayName=c}".
		StringBuilder sb = new StringBuilder("LoginFragmentArgs{groupIdName=");
		sb.append(getGroupIdName());
		sb.append(", groupName=");
		sb.append(getGroupName());
		sb.append(", canUseSso=");
		sb.append(getCanUseSso());
		sb.append(", groupDisplayName=");
		sb.append(getGroupDisplayName());
		sb.append("}");
		return sb.toString();
	}
}
