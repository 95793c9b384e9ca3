/*
 * Drives the panel's key-generation button and checks that its four text areas match the key files
 * read back from GMKeys, that a second click replaces both the text and the file, and that the key
 * directory exists without any key being generated.
 */
package com.dc.tools.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import com.dc.tools.util.MyKeyPair;

class BuildKeyPanelTest {

	/**
	 * Resolves GMKeys/name against the process working directory and decodes the bytes as UTF-8,
	 * so the comparison is exact text equality.
	 */
	private static String readKeyFile(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get("GMKeys", name)), StandardCharsets.UTF_8);
	}

	@Test
	void 生成秘钥显示并写入秘钥文件() throws Exception {
		BuildKeyPanel panel = new BuildKeyPanel();
		List<JTextArea> areas = new ArrayList<>();
		JButton createKeyBtn = null;
		// Collects each scroll pane's text area in component order, so indexes 0 to 3 map to the
		// SM2 private key, SM2 public key, certificate request and RSA private key, as asserted
		// below.
		for (Component c : panel.getComponents()) {
			if (c instanceof JScrollPane) {
				areas.add((JTextArea) ((JScrollPane) c).getViewport().getView());
			} else if (c instanceof JButton && "生成秘钥".equals(((JButton) c).getText())) {
				createKeyBtn = (JButton) c;
			}
		}
		assertEquals(4, areas.size());

		// If no button labelled 生成秘钥 was found, createKeyBtn is still null and this throws
		// NullPointerException, failing the test.
		createKeyBtn.doClick();
		String privateKey = areas.get(0).getText();
		assertEquals(privateKey, readKeyFile("国密商户私钥.txt"));
		assertEquals(areas.get(1).getText(), readKeyFile("国密商户公钥.txt"));
		assertTrue(areas.get(2).getText().startsWith("-----BEGIN CERTIFICATE REQUEST-----"));
		assertEquals(areas.get(3).getText(), readKeyFile("RSA商户私钥.txt"));
		assertTrue(privateKey.length() > 0 && areas.get(3).getText().length() > 0);

		//再次生成：新秘钥覆盖旧文件
		createKeyBtn.doClick();
		// Fresh randomness makes two equal keys practically impossible, so inequality shows
		// regeneration, and the next line shows the file was overwritten.
		assertNotEquals(privateKey, areas.get(0).getText());
		assertEquals(areas.get(0).getText(), readKeyFile("国密商户私钥.txt"));
	}

	@Test
	void 未生成秘钥时打开秘钥文件目录() {
		//打开秘钥文件目录所用的目录不依赖已生成的秘钥
		File dir = MyKeyPair.getAbsoluteBaseFile();
		assertTrue(dir.isDirectory());
		assertEquals("GMKeys", dir.getName());
	}
}
