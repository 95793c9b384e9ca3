/*
 * 替身：代替魔改 Bouncy Castle（无仓库提供）中的 org.bouncycastle.dcits.crypto.params.ECPrivateKeyParameters，
 * 只含本项目调用的成员。
 */
package org.bouncycastle.dcits.crypto.params;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class ECPrivateKeyParameters extends AsymmetricKeyParameter {
	private final BigInteger d;

	public ECPrivateKeyParameters(BigInteger d) {
		super(true);
		this.d = d;
	}

	public BigInteger getD() {
		return d;
	}
}
