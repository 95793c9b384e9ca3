/*
 * Starts the desktop tool. main builds a fixed 840x700 AWT frame, centers it, makes closing it
 * exit the JVM and sets its icon. createTabbedPane then adds a tab holding one BuildKeyPanel
 * before the frame is shown; it uses the static baseFrame, so it must run after main assigns it.
 */
package com.dc.tools;

import com.dc.tools.comp.BuildKeyPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTabbedPane;

public class GMFrame {
	private static String logoFile = "logo.png";
	public static Frame baseFrame = null;

	public static void main(String[] args) {
		baseFrame = new Frame("开放平台国密公私钥生成工具");
		baseFrame.setSize(840, 700);
		baseFrame.setLocation(300, 50);
		baseFrame.setResizable(false);
		baseFrame.setBackground(new Color(0, 102, 179));
        //使窗口居于屏幕中央
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit. getScreenSize(); //获得屏幕尺寸
        int screenWidth = screenSize.width/2; //屏幕宽度的一半
        int screenHeight= screenSize.height/2; //屏幕高度的一半
        int height = baseFrame.getHeight();
        int width = baseFrame.getWidth();
        // setSize must come before this, because centering reads the frame size; on a 1920x1080
        // screen x = 960 - 420 = 540 and y = 540 - 350 = 190.
        baseFrame.setLocation(screenWidth-width/2, screenHeight-height/2);
		baseFrame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		//设置图标
		Image logoImage = kit.getImage(logoFile);
		baseFrame.setIconImage(logoImage);
		createTabbedPane();
		baseFrame.setVisible(true);
	}
	
	public static void createTabbedPane() {
		JTabbedPane tab = new JTabbedPane();
		tab.setFont(new Font("宋体", Font.PLAIN, 16));
		BuildKeyPanel buildKeyPanel = new BuildKeyPanel();
		tab.addTab("秘钥生成主页", buildKeyPanel);
		baseFrame.add(tab);
	}

}
