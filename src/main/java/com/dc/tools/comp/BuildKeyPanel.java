/*
 * Shows generated keys. The constructor places labels, four wrapped, vertically scrolling text
 * areas and two buttons at fixed pixel positions, and the panel itself listens to both buttons.
 * The generate button builds a new MyKeyPair, which writes its key files to disk, and copies its
 * SM2 private key, SM2 public key, CSR and RSA private key strings into the areas. The other
 * button opens the key directory in the system file browser.
 */
package com.dc.tools.comp;

import com.dc.tools.util.MyKeyPair;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

import org.bouncycastle.operator.OperatorCreationException;

public class BuildKeyPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Both buttons register this panel as their listener, so actionPerformed tells them apart by
	 * comparing the event source with these references.
	 */
	private JButton createKeyBtn, openKeyDirBtn;
	private ButtonGroup keyLenBtnGrp;
	private JTextArea privateKeyTextArea, rsapriKeyTextArea, publicKeyTextArea, csrFileTextArea;
	/**
	 * Replaced by a fresh key pair on every generate click, and the text areas are filled from
	 * that latest pair.
	 */
	private MyKeyPair myKeyPair;
	
	public BuildKeyPanel() {
		// With a null layout no layout manager sizes children, so every component added below
		// needs explicit setBounds or it stays zero-sized and invisible.
		this.setLayout(null);//设置空布局
		Font font = new Font("宋体", Font.PLAIN, 16);
		
		JLabel keyTypeLabel = new JLabel("秘钥格式");
		keyTypeLabel.setBounds(50, 20, 120, 30);
		keyTypeLabel.setFont(font);
		this.add(keyTypeLabel);

		JRadioButton keyTypeRadioBtn1 = new JRadioButton("国密");
		keyTypeRadioBtn1.setFont(font);
		keyTypeRadioBtn1.setEnabled(true);
		// The group holds only this one selected button, so the key type cannot be changed, and
		// nothing in this class reads the selection.
		keyTypeRadioBtn1.setSelected(true);
		ButtonGroup keyTypeBtnGrp = new ButtonGroup();
		keyTypeBtnGrp.add(keyTypeRadioBtn1);
		JPanel keyTypeTextJPanel = new JPanel();
		keyTypeTextJPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		keyTypeTextJPanel.setBounds(160, 20, 600, 30);
		keyTypeTextJPanel.setFont(font);
		keyTypeTextJPanel.add(keyTypeRadioBtn1);
		this.add(keyTypeTextJPanel);
		
		JPanel keyLenTextJPanel = new JPanel();
		keyLenTextJPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		keyLenTextJPanel.setBounds(160, 60, 600, 30);
		keyLenTextJPanel.setFont(font);
		this.add(keyLenTextJPanel);
				
		JLabel privateKeyLabel = new JLabel("商户私钥");
		privateKeyLabel.setBounds(50, 100, 120, 160);
		privateKeyLabel.setFont(font);
		this.add(privateKeyLabel);
		privateKeyTextArea = new JTextArea();
		// These bounds are superseded once the area becomes the scroll pane's view: the viewport
		// sizes it, and the scroll pane's own bounds set where it appears.
		privateKeyTextArea.setBounds(120, 100, 600, 100);
		privateKeyTextArea.setBorder(new LineBorder(new Color(127, 157, 185), 1, false));
		privateKeyTextArea.setFont(font);
		privateKeyTextArea.setLineWrap(true);
		JScrollPane privateKeyScroll = new JScrollPane(privateKeyTextArea);   
		privateKeyScroll.setBounds(160, 100, 600, 100);
		// Horizontal scrolling is off and line wrap is on, so a long Base64 line wraps inside the
		// 600-pixel width and only a vertical bar appears when needed.
		privateKeyScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		privateKeyScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(privateKeyScroll);
		
		JLabel publicKeyLabel = new JLabel("商户公钥");
		publicKeyLabel.setBounds(50, 220, 120, 100);
		publicKeyLabel.setFont(font);
		this.add(publicKeyLabel);
		publicKeyTextArea = new JTextArea();
		publicKeyTextArea.setBounds(120, 220, 600, 100);
		publicKeyTextArea.setBorder(new LineBorder(new Color(127, 157, 185), 1, false));
		publicKeyTextArea.setFont(font);
		publicKeyTextArea.setLineWrap(true);
		JScrollPane publicKeyScroll = new JScrollPane(publicKeyTextArea);   
		publicKeyScroll.setBounds(160, 220, 600, 100);
		publicKeyScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		publicKeyScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(publicKeyScroll);
		
		// The HTML text lets the label break over two lines.
		JLabel csrFileLabel = new JLabel("<html>证书请求数据<br>&nbsp（CSR）</html>");
		csrFileLabel.setBounds(36, 330, 120, 100);
		csrFileLabel.setFont(font);
		this.add(csrFileLabel);
		csrFileTextArea = new JTextArea();	
		csrFileTextArea.setBounds(120, 330, 600, 100);
		csrFileTextArea.setBorder(new LineBorder(new Color(127, 157, 185), 1, false));
		csrFileTextArea.setFont(font);
		csrFileTextArea.setLineWrap(true);
		JScrollPane csrFileScroll = new JScrollPane(csrFileTextArea);   
		csrFileScroll.setBounds(160, 330, 600, 100);
		csrFileScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		csrFileScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(csrFileScroll);
		
		JLabel rsaPriFileLabel = new JLabel("<html>双向认证私钥<br>&nbsp</html>");
		rsaPriFileLabel.setBounds(36, 440, 120, 100);
		rsaPriFileLabel.setFont(font);
		this.add(rsaPriFileLabel);
		rsapriKeyTextArea = new JTextArea();	
		rsapriKeyTextArea.setBounds(120, 440, 600, 100);
		rsapriKeyTextArea.setBorder(new LineBorder(new Color(127, 157, 185), 1, false));
		rsapriKeyTextArea.setFont(font);
		rsapriKeyTextArea.setLineWrap(true);
		JScrollPane rsaFileScroll = new JScrollPane(rsapriKeyTextArea);   
		rsaFileScroll.setBounds(160, 440, 600, 100);
		rsaFileScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		rsaFileScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.add(rsaFileScroll);
		
		createKeyBtn = new JButton("生成秘钥");
		createKeyBtn.setBounds(160, 550, 120, 30);
		createKeyBtn.setFont(font);
		createKeyBtn.addActionListener(this);
		this.add(createKeyBtn);
		
		openKeyDirBtn = new JButton("打开秘钥文件目录");
		openKeyDirBtn.setBounds(580, 550, 180, 30);
		openKeyDirBtn.setFont(font);
		openKeyDirBtn.addActionListener(this);
		this.add(openKeyDirBtn);
	}
	

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == createKeyBtn) {
			try {
				// Each click makes new SM2 and RSA key pairs, and the constructor writes them to
				// the key files, replacing the contents from the previous click.
				myKeyPair = new MyKeyPair();
			} catch (OperatorCreationException ex) {
				ex.printStackTrace();
			}
			String privateKeyStr = myKeyPair.getPrivateKeyBase64();
			String publicKeyStr = myKeyPair.getPublicKeyBase64();
			String csrInfoStr = myKeyPair.getCSRInfoStr();
			// The RSA private key arrives already Base64 encoded by MyKeyPair, while the SM2
			// strings are encoded by the getters on demand.
			String rsaPriKeyStr = myKeyPair.getRsaPriKey();
			privateKeyTextArea.setText(privateKeyStr);
			publicKeyTextArea.setText(publicKeyStr);
			csrFileTextArea.setText(csrInfoStr);
			rsapriKeyTextArea.setText(rsaPriKeyStr);
		} else if (e.getSource() == openKeyDirBtn) {
			try {
				// getAbsoluteBaseFile creates the key directory if it is missing, so this works
				// before any key was generated; the path is relative to the working directory.
				Desktop.getDesktop().open(MyKeyPair.getAbsoluteBaseFile());
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

}
