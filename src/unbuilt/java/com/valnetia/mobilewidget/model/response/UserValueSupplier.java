/*
 * Defers a full-name value for a User: kind 0 calls User.computeFullName, and any other kind calls
 * User.joinFullName.
 */
package com.valnetia.mobilewidget.model.response;

import kotlin.jvm.functions.Function0;

public final class UserValueSupplier implements Function0 {

	public final int kind;

	public final User user;

	public UserValueSupplier(User user, int kind) {
		this.kind = kind;
		this.user = user;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		User user = this.user;
		switch (kind) {
			case 0:
				return User.computeFullName(user);
			default:
				return User.joinFullName(user);
		}
	}
}
