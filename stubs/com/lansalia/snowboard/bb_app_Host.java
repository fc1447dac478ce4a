package com.lansalia.snowboard;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the engine's host program, on the desktop: it starts the game, shows bb_graphics'
 * screen in a window, calls the app's m_OnUpdate and m_OnRender at the rate the app sets, and feeds
 * bb_input from the mouse (touch) and the keys (Left/Right tilt). A release takes effect after the
 * next frame, so that a click or key shorter than a frame is still seen once. An error ends the
 * program, quietly for an empty message.
 */
class bb_app_Host extends JPanel{
	boolean f_touchUp;
	boolean f_keysUp[]=new boolean[bb_input.bb_input__keys.length];
	public static void main(String[] t_args){
		Thread.setDefaultUncaughtExceptionHandler((t_thread,t_e)->{
			if(!"".equals(t_e.getMessage())){
				t_e.printStackTrace();
			}
			System.exit("".equals(t_e.getMessage()) ? 0 : 1);
		});
		bb_.bbMain();
		SwingUtilities.invokeLater(()->new bb_app_Host().m_Open(bb_app.bb_app__app));
	}
	public int m_Open(bb_app_App t_app){
		JFrame t_frame=new JFrame("Snowboard");
		setPreferredSize(new Dimension(bb_graphics.bb_graphics_DeviceWidth(),bb_graphics.bb_graphics_DeviceHeight()));
		setFocusable(true);
		t_frame.add(this);
		t_frame.pack();
		t_frame.setResizable(false);
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override public void mousePressed(MouseEvent t_e){
				bb_input.bb_input__touchDown=true;
				f_touchUp=false;
				mouseMoved(t_e);
			}
			@Override public void mouseReleased(MouseEvent t_e){
				f_touchUp=true;
			}
			@Override public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
			@Override public void mouseMoved(MouseEvent t_e){
				bb_input.bb_input__touchX=t_e.getX();
				bb_input.bb_input__touchY=t_e.getY();
			}
		};
		addMouseListener(t_mouse);
		addMouseMotionListener(t_mouse);
		addKeyListener(new KeyAdapter(){
			@Override public void keyPressed(KeyEvent t_e){
				m_Key(t_e,true);
			}
			@Override public void keyReleased(KeyEvent t_e){
				m_Key(t_e,false);
			}
		});
		t_frame.addWindowFocusListener(new WindowAdapter(){
			@Override public void windowLostFocus(WindowEvent t_e){
				t_app.m_OnSuspend();
			}
			@Override public void windowGainedFocus(WindowEvent t_e){
				t_app.m_OnResume();
			}
		});
		t_app.m_OnCreate();
		// The delay is in whole milliseconds, so 1000/60 = 16 gives about 62 ticks a second, and
		// Swing may merge late ticks, where the engine keeps to the set rate.
		new Timer(1000/bb_app.bb_app__updateRate,t_e->{
			t_app.m_OnUpdate();
			t_app.m_OnRender();
			bb_input.bb_input__touchDown&=!f_touchUp;
			f_touchUp=false;
			for(int t_i=0;t_i<f_keysUp.length;t_i=t_i+1){
				bb_input.bb_input__keys[t_i]&=!f_keysUp[t_i];
				f_keysUp[t_i]=false;
			}
			repaint();
		}).start();
		t_frame.setVisible(true);
		requestFocusInWindow();
		return 0;
	}
	public int m_Key(KeyEvent t_e,boolean t_down){
		int t_code=t_e.getKeyCode()==KeyEvent.VK_ENTER ? 13 : t_e.getKeyCode();
		if(t_code<bb_input.bb_input__keys.length){
			bb_input.bb_input__keys[t_code]|=t_down;
			f_keysUp[t_code]=!t_down;
		}
		return 0;
	}
	@Override protected void paintComponent(Graphics t_g){
		t_g.drawImage(bb_graphics.bb_graphics__screen,0,0,null);
	}
}
