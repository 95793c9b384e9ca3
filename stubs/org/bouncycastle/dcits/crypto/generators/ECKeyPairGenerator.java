/*
 * 替身：代替魔改 Bouncy Castle（无仓库提供）中的 org.bouncycastle.dcits.crypto.generators.ECKeyPairGenerator。
 * 由 bcprov 的 ECKeyPairGenerator 生成密钥对，再交回 dcits 的参数类型。
 */
package org.bouncycastle.dcits.crypto.generators;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.dcits.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.dcits.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.dcits.math.ec.ECPoint;

public class ECKeyPairGenerator extends org.bouncycastle.crypto.generators.ECKeyPairGenerator {
	@Override
	public AsymmetricCipherKeyPair generateKeyPair() {
		AsymmetricCipherKeyPair pair = super.generateKeyPair();
		org.bouncycastle.crypto.params.ECPublicKeyParameters pub = (org.bouncycastle.crypto.params.ECPublicKeyParameters) pair.getPublic();
		org.bouncycastle.crypto.params.ECPrivateKeyParameters pri = (org.bouncycastle.crypto.params.ECPrivateKeyParameters) pair.getPrivate();
		return new AsymmetricCipherKeyPair(new ECPublicKeyParameters(new ECPoint(pub.getQ())), new ECPrivateKeyParameters(pri.getD()));
	}
}
