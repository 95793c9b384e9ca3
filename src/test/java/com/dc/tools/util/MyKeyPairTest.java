/*
 * Generates one MyKeyPair for the whole class and checks its outputs mathematically: the Base64
 * SM2 private scalar must produce the Base64 public point on sm2p256v1, and the PEM certificate
 * request must carry a fixed subject, verify against its own key, and share a 2048-bit modulus and
 * exponent with the Base64 PKCS#8 RSA private key.
 */
package com.dc.tools.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MyKeyPairTest {
	private static MyKeyPair myKeyPair;

	@BeforeAll
	static void generate() throws Exception {
		myKeyPair = new MyKeyPair();
	}

	@Test
	void 国密公钥是私钥乘以基点() {
		X9ECParameters sm2p256v1 = GMNamedCurves.getByName("sm2p256v1");
		// The bytes are read as big-endian two's complement, so a first byte of 0x80 or above
		// without a zero pad gives a negative d and fails the range check below.
		BigInteger d = new BigInteger(Base64.getDecoder().decode(myKeyPair.getPrivateKeyBase64()));
		byte[] encoded = Base64.getDecoder().decode(myKeyPair.getPublicKeyBase64());
		// 65 bytes is the uncompressed point form: one prefix byte plus two 32-byte coordinates of
		// the 256-bit curve.
		assertEquals(65, encoded.length);
		ECPoint q = sm2p256v1.getCurve().decodePoint(encoded);
		assertTrue(q.isValid());
		// d must lie in 1 to n-1, the valid scalar range for the curve order n.
		assertTrue(d.signum() > 0 && d.compareTo(sm2p256v1.getN()) < 0);
		// normalize converts the product to affine coordinates so it can be compared with the
		// decoded point.
		assertEquals(sm2p256v1.getG().multiply(d).normalize(), q);
	}

	@Test
	void 证书请求由RSA私钥签名() throws Exception {
		PKCS10CertificationRequest csr;
		try (PEMParser parser = new PEMParser(new StringReader(myKeyPair.getCSRInfoStr()))) {
			csr = (PKCS10CertificationRequest) parser.readObject();
		}
		assertEquals(new X500Principal("CN=CLIENT,OU=OPEN,O=EXAMPLEORG,C=CN"), new X500Principal(csr.getSubject().getEncoded()));
		// Checks the signature with the public key embedded in the request itself, showing the
		// request was signed by the matching private key.
		assertTrue(csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo())));

		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(csr.getSubjectPublicKeyInfo().getEncoded()));
		// Decoding as PKCS#8 and casting to RSAPrivateCrtKey exposes the modulus and public
		// exponent for comparison with the request's key.
		RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(myKeyPair.getRsaPriKey())));
		assertEquals(2048, publicKey.getModulus().bitLength());
		assertEquals(privateKey.getModulus(), publicKey.getModulus());
		assertEquals(privateKey.getPublicExponent(), publicKey.getPublicExponent());
	}
}
