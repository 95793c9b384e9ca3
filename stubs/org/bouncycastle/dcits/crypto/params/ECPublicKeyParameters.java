/*
 * 替身：代替魔改 Bouncy Castle（无仓库提供）中的 org.bouncycastle.dcits.crypto.params.ECPublicKeyParameters，
 * 只含本项目调用的成员。
 */
package org.bouncycastle.dcits.crypto.params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.dcits.math.ec.ECPoint;

public class ECPublicKeyParameters extends AsymmetricKeyParameter {
	private final ECPoint q;

	public ECPublicKeyParameters(ECPoint q) {
		super(false);
		this.q = q;
	}

	public ECPoint getQ() {
		return q;
	}
}
