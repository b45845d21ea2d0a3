package com.selrenix.ui.theme;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Theme {
    // 字体大小常量
    public static int SIZE_MEDIUM = 11;
    public static int SIZE_NORMAL = 10;     // 常规大小
    public static int SIZE_SMALL = 9;      // 小字体
    public static int SIZE_LARGE = 13;      // 大字体
    public static int BASE_SIZE = 11;       // 基准大小

    // 字体定义
    public static Font FONT_REGULAR;        // 常规字体
    public static Font FONT_BOLD;           // 粗体
    public static Font FONT_REGULAR_SMALL;  // 常规小字体
    public static Font FONT_BOLD_SMALL;     // 粗体小字体
    public static Font FONT_REGULAR_XSMALL; // 特小字体
    public static Font FONT_REGULAR_LARGE;  // 常规大字体
    public static Font FONT_REGULAR_XLARGE; // 特大字体
    public static Font FONT_BOLD_XLARGE;    // 特大粗体

    /**
     * 颜色常量定义
     * TEXT_COLOR: 文字颜色
     * BACKGROUND_COLOR: 背景颜色
     */
    public static Color TEXT_COLOR = new Color(0x32, 0x32, 0x32);
    public static Color BACKGROUND_COLOR = new Color(0xf5, 0xf5, 0xf5);

    static {
        // This runs after BASE_SIZE is assigned, since it comes later in the class, so the fonts
        // are built at size 11.
        initFonts();
    }

    /**
     * Sizes follow BASE_SIZE. At 11 they are regular and bold 11, small 10, xsmall 9, large 12,
     * xlarge 13 and bold xlarge 15.
     */
    private static void initFonts() {
        FONT_REGULAR = new Font("Helvetica Neue", Font.PLAIN, BASE_SIZE);
        FONT_BOLD = new Font("Helvetica Neue", Font.BOLD, BASE_SIZE);
        FONT_REGULAR_SMALL = new Font("Helvetica Neue", Font.PLAIN, BASE_SIZE - 1);
        FONT_BOLD_SMALL = new Font("Helvetica Neue", Font.BOLD, BASE_SIZE - 1);
        FONT_REGULAR_XSMALL = new Font("Helvetica Neue", Font.PLAIN, BASE_SIZE - 2);
        FONT_REGULAR_LARGE = new Font("Helvetica Neue", Font.PLAIN, BASE_SIZE + 1);
        FONT_REGULAR_XLARGE = new Font("Helvetica Neue", Font.PLAIN, BASE_SIZE + 2);
        FONT_BOLD_XLARGE = new Font("Helvetica Neue", Font.BOLD, BASE_SIZE + 4);
    }

    // 修改基准大小并重新创建字体
    public void setBaseSize(int baseSize) {
        // This is an instance method but it changes static state for every caller. Components
        // already built keep their old Font objects.
        BASE_SIZE = baseSize;
        initFonts();
    }

    /**
     * 创建样式化的标签
     * @param text 标签文本
     * @param font 字体
     * @return JLabel
     */
    //创建样式化的标签
    public static JLabel createLabel(String text, Font font) {
        JLabel label = new JLabel(text);
        label.setForeground(TEXT_COLOR);
        label.setBackground(BACKGROUND_COLOR);
        label.setFont(font);
        return label;
    }
    /**
     * 创建样式化的JTextField
     * @param text 文本框文本
     * @param font 字体
     * @return JTextField
     */
    //创建样式化的JTextField
    public static JTextField createTextField(String text, Font font) {
        JTextField field = new JTextField(text);
        field.setForeground(TEXT_COLOR);
        field.setBackground(BACKGROUND_COLOR);
        field.setFont(font);
        return field;
    }
    /**
     * 创建样式化的密码文本框
     * @param text 文本框文本
     * @param font 字体
     * @return JTextField
     */
    public static JTextField createPasswordField(String text, Font font) {
        // The declared type is JTextField, so callers must cast to JPasswordField to use the
        // password accessors.
        JTextField field = new JPasswordField(text);
        field.setForeground(TEXT_COLOR);
        field.setBackground(BACKGROUND_COLOR);
        field.setFont(font);
        return field;
    }
    //创建样式化的按钮
    /**
     * 创建样式化的按钮
     * @param text 按钮文本
     * @param font 字体
     * @return JButton
     */
    public static JButton createButton(String text,Font font) {
        // Unlike the other factories, this one does not apply TEXT_COLOR or BACKGROUND_COLOR.
        JButton button = new JButton(text);
        button.setFont(font);
        return button;
    }
    /**
     * 创建新样式的标签
     * @param text 标签文本
     * @param style 字体样式
     * @param size 字体大小
     * @return JLabel
     */
    public static JLabel createLabelWithStyle(String text,int style,Float size) {
        JLabel label = new JLabel(text);
        // The base is the label's default font, not a Theme font. A null size throws on unboxing.
        label.setFont(label.getFont().deriveFont(style, size.floatValue()));
        return label;
    }
}
