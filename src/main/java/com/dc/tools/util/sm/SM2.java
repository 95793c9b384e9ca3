/*
 * Builds an elliptic-curve key pair generator bound to the sm2p256v1 curve and seeded from
 * SecureRandom, which callers use through the public generator field once construction finishes.
 */
package com.dc.tools.util.sm;

import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

public class SM2 {
	public final ECKeyPairGenerator ecc_key_pair_generator = new ECKeyPairGenerator();

	/**
	 * Returns a new generator on every call; nothing is cached or shared.
	 */
	public static SM2 Instance() {
		return new SM2();
	}

	public SM2() {
		//国密推荐曲线 sm2p256v1（GM/T 0003.5）
		ECDomainParameters ecc_bc_spec = new ECDomainParameters(GMNamedCurves.getByName("sm2p256v1"));
		ecc_key_pair_generator.init(new ECKeyGenerationParameters(ecc_bc_spec, new SecureRandom()));
	}
}
