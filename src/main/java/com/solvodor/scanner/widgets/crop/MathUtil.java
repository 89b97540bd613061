/*
 * Geometry helpers: distance between two points, triangle area from three side lengths by Heron's
 * formula, and quadrilateral area as the sum of two triangles. Each level calls the one below it
 * and returns 0 instead of throwing on null or degenerate input. A one-decimal rounding helper and
 * a cached random A/B test group picker sit alongside.
 */
package com.solvodor.scanner.widgets.crop;

import android.graphics.Point;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;
import java.util.Random;

public final class MathUtil {


    /**
     * Euclidean distance, or 0 when either point is null; e.g. (0,0) and (3,4) give sqrt(9+16)=5.
     */
    public static double calculateTwoPointsDistance(Point p1,Point p2){
        double distance = 0;
        if (p1 != null && p2 !=null) {
            try {
                double x = Math.pow(p1.x - p2.x, 2);
                double y = Math.pow(p1.y - p2.y, 2);
                distance = Math.sqrt(x + y);
            } catch (Exception e) {
            }
        }
        return distance;
    }

    public static double calculateTwoPointsDistance(float x1, float y1,float x2, float y2 ){
        double distance = 0;
        try {
            double x = Math.pow(x1 - x2, 2);
            double y = Math.pow(y1 - y2, 2);
            distance = Math.sqrt(x + y);
        }catch (Exception e){
        }
        return distance;
    }

    /**
     * 利用海伦公式 计算三角形 面积
     * @param distance1 距离1
     * @param distance2 距离2
     * @param distance3 距离3
     * @return 三角形面积，异常时面积为0
     */
    public static double calculateTriangleArea(double distance1,double distance2,double distance3){
        if (distance1<=0 || distance2<=0 || distance3<=0) {
            return 0;
        }
        double c = distance1;
        double b = distance2;
        double a = distance3;
        double p = (a+b+c)/2;
        // Clamped to 0 because sides that cannot close a triangle make the product negative: sides
        // 1,1,3 give p=2.5 and 2.5·1.5·1.5·(−0.5)<0. Sides 3,4,5 give p=6, a product of 36 and an
        // area of 6.
        double area2= Math.max(0, p*(p-a)*(p-b)*(p-c));
        double area = 0;
        try {
            area = Math.sqrt(area2);
        }catch (Exception e){
        }
        return area;
    }


    /**
     * 利用 计算距离 计算三角形面积 海伦公式
     * @param p1 点1
     * @param p2 点2
     * @param p3 点3
     * @return 三角形 面积
     */
    public static double calculateTriangleArea(Point p1,Point p2,Point p3){
        double area = 0;
        // Null or coincident points form no triangle, so 0 is returned before any distance is
        // computed.
        if (p1 ==null || p2 ==null || p3 ==null
        || p1.equals(p2) || p2.equals(p3) || p3.equals(p1)) {
            return area;
        }
        try {
            double distance1 = calculateTwoPointsDistance(p1, p2);
            double distance2 = calculateTwoPointsDistance(p2, p3);
            double distance3 = calculateTwoPointsDistance(p3, p1);
            area = calculateTriangleArea(distance1, distance2, distance3);
        }catch (Exception e){
        }
        return area;
    }

    /**
     * 计算四边形面积（拆分为两个三角形面积之和）
     * @param topLeft 左上角点
     * @param topRight 右上角点
     * @param bottomRight 右下角点
     * @param bottomLeft 左下角点
     * @return 四边形 面积，异常时为0
     */
    public static double calculateRegularQuadrilateralArea(Point topLeft,Point topRight,Point bottomRight,Point bottomLeft){
        double area = 0;
        if (topLeft ==null || topRight ==null || bottomRight ==null || bottomLeft ==null) {
            return area;
        }
        try {
            // Splits along the diagonal topLeft–bottomRight, so the corners must be passed in
            // order around the shape; a 10×10 square gives 50+50=100.
            double area1 = calculateTriangleArea(topLeft, topRight, bottomRight);
            double area2 = calculateTriangleArea(topLeft, bottomRight, bottomLeft);
            area = area1 + area2;
        }catch (Exception e){
        }
        return area;
    }


    /**
     * Rounds to one decimal, half up, e.g. 3.14159 → 3.1 and 2.25 → 2.3; the BigDecimal holds the
     * exact binary value of the double.
     */
    public static double getScale(double v) {
        BigDecimal bd = new BigDecimal(v);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取本地价格的abTestVer
     * 注意：本地没有缓存时会随机生成并保存
     */
    public static String getLocalPriceABTestVer() {
        String CACHE_KEY = "local_price_abTestVer";
        String abTestVer = SPUtils.getInstance().getString(CACHE_KEY, "");
        // A stored group is returned on every later call, so a device keeps one group; an absent
        // or empty entry triggers a new draw.
        if (!TextUtils.isEmpty(abTestVer)) {
            return abTestVer;
        }
        String[] arr = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
        // nextInt(9) gives an index 0–8, so each of the nine letters is equally likely.
        abTestVer = arr[new Random().nextInt(9)];
        SPUtils.getInstance().put(CACHE_KEY, abTestVer);
        return abTestVer;
    }



}
