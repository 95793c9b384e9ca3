/*
 * Generates a complete key set when constructed: one SM2 key pair, one 2048-bit RSA key pair, and
 * a PEM PKCS#10 certificate request for the RSA public key, signed with the RSA private key. The
 * constructor then writes the Base64 SM2 private key, SM2 public key and RSA private key to three
 * text files under ./GMKeys, so each new instance replaces the previous files. Getters expose the
 * same strings, and the static getAbsoluteBaseFile shares basePath with the constructor.
 */
package com.dc.tools.util;

import com.dc.tools.util.sm.SM2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;

public class MyKeyPair {
	private MyKeyPair myKeyPair;
	/**
	 * SM2 private scalar d and, below, public point Q, both from the same generated pair.
	 */
	private BigInteger privateKey;
	private ECPoint publicKey;
	private String privateKeyFilePath;
	private String rsaPriKey;
	private String rsaPriKeyFilePath;
	private String publicKeyFilePath;
	/**
	 * Relative path, resolved against the process working directory.
	 */
	private static String basePath = "./GMKeys";
	private String signalg = "SHA1WithRSA";//RSA证书请求签名算法
	private int alglength =2048;
	private String keyAlg = "RSA";
	private String cnInfo = "CN=CLIENT,OU=OPEN,O=EXAMPLEORG,C=CN";
	private String csrInfoStr = null;
	private KeyPair keyPair = null;
	
	public BigInteger getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(BigInteger privateKey) {
	}

	public ECPoint getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(ECPoint publicKey) {
	}
	
	public String getRsaPriKey() {
		return rsaPriKey;
	}

	public void setRsaPriKey(String rsaPriKey) {
		this.rsaPriKey = rsaPriKey;
	}

	public MyKeyPair() throws OperatorCreationException{
		this.privateKeyFilePath = basePath + File.separator + "国密商户私钥.txt";
		this.publicKeyFilePath  = basePath + File.separator + "国密商户公钥.txt";
		this.rsaPriKeyFilePath  = basePath + File.separator + "RSA商户私钥.txt";
		//如果目录不存在则创建
		File dir = new File(basePath);
		// mkdir creates only the last path element, which suffices because basePath sits one level
		// below the working directory.
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		File privateKeyFile = new File(this.privateKeyFilePath);
		File publicKeyFile = new File(this.publicKeyFilePath);
		File rsaPriKeyFile = new File(this.rsaPriKeyFilePath);
		if (!privateKeyFile.exists()) {
			try {
				privateKeyFile.createNewFile();
			} catch (IOException e) {
				System.out.println("国密私钥文件创建失败");
				e.printStackTrace();
			}
		}
		if (!publicKeyFile.exists()) {
			try {
				publicKeyFile.createNewFile();
			} catch (IOException e) {
				System.out.println("国密公钥文件创建失败");
				e.printStackTrace();
			}
		}
		if (!rsaPriKeyFile.exists()) {
			try {
				rsaPriKeyFile.createNewFile();
			} catch (IOException e) {
				System.out.println("RSA私钥文件创建失败");
				e.printStackTrace();
			}
		}

		//国密
		
		SM2 sm2 = SM2.Instance();
		// The SM2 helper's generator yields Bouncy Castle EC parameter objects, hence the casts to
		// read d and Q.
		AsymmetricCipherKeyPair sm2KeyPair = sm2.ecc_key_pair_generator.generateKeyPair();
		ECPrivateKeyParameters ecPrivateKeyParameters = (ECPrivateKeyParameters)sm2KeyPair.getPrivate();
		ECPublicKeyParameters ecPublicKeyParameters = (ECPublicKeyParameters)sm2KeyPair.getPublic();
		this.privateKey = ecPrivateKeyParameters.getD();
		this.publicKey = ecPublicKeyParameters.getQ();
		
		
		//RSA
		try {
			KeyPairGenerator keyGen = KeyPairGenerator.getInstance(keyAlg);
			keyGen.initialize(alglength);
			keyPair = keyGen.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
        try {
			// A JCA RSA private key encodes as PKCS#8 DER, and the basic Base64 encoder emits it
			// as one line without breaks.
			this.rsaPriKey = java.util.Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()); 
			//设置证书请求签名器
	        ContentSigner signGen = new JcaContentSignerBuilder(signalg).build(keyPair.getPrivate());
	        //制定证书拥有者信息
	        X500Principal subject = new X500Principal(cnInfo);
	        //制定证书请求者信息以及公钥
	        JcaPKCS10CertificationRequestBuilder jcaPKCS10CertificationRequestBuilder = new JcaPKCS10CertificationRequestBuilder(subject,keyPair.getPublic());
	        //generate request
	        PKCS10CertificationRequest request = jcaPKCS10CertificationRequestBuilder.build(signGen);

	        PemObject pemObject = new PemObject("CERTIFICATE REQUEST",request.getEncoded()); //还原成 PemObject对象用来导出pem文件
	        StringWriter stringWriter = new StringWriter();
	        JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
	        pemWriter.writeObject(pemObject);
	        // JcaPEMWriter buffers its output, so it must be closed, which flushes it, before the
	        // StringWriter is read; otherwise the PEM text could be incomplete.
	        pemWriter.close();
	        stringWriter.close();
	        this.csrInfoStr = stringWriter.toString();
		} catch (OperatorCreationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
       
		//将公私钥写入文件
		writeData2File(java.util.Base64.getEncoder().encodeToString(privateKey.toByteArray()),privateKeyFilePath);
		// getEncoded(false) gives the uncompressed point, 0x04 followed by X and Y, which is 65
		// bytes for a 256-bit field.
		writeData2File(java.util.Base64.getEncoder().encodeToString(publicKey.getEncoded(false)),publicKeyFilePath);
		writeData2File(this.rsaPriKey, rsaPriKeyFilePath);
	}

	public String getPrivateKeyBase64() {
		return java.util.Base64.getEncoder().encodeToString(privateKey.toByteArray());
	}
	
	public String getPublicKeyBase64() {
		
		return java.util.Base64.getEncoder().encodeToString(publicKey.getEncoded(false));
	}
	
	public String getCSRInfoStr() {
		return csrInfoStr;
	}
	
	public static File getAbsoluteBaseFile() {
		File f = new File(basePath);
		if (!f.exists()) {
			f.mkdir();
		}
		return f;
	}
	
	/**
	 * @param data 待写入数据
	 * @param filePath 待写入文件名称
	 */
	public void writeData2File(String data, String filePath) {
		File file = null;
		FileOutputStream fos = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				file.mkdir();
			}
			fos = new FileOutputStream(file);
			fos.write(data.getBytes());
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
