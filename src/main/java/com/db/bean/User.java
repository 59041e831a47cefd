/*
 * Stores a user's sex, height and weight as a SugarORM row and computes a one-decimal BMI string
 * once, in the constructor.
 */
package com.db.bean;

import com.orm.SugarRecord;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class User extends SugarRecord{

    int sex;
    float bodyHeight;
    float bodyWeight;
    String userBMI;

    public User(){}

    public User(int sex, float bodyHeight, float bodyWeight){
        this.sex = sex;
        // Divides by 100 so the BMI below uses metres, e.g. 175 becomes 1.75, which is also what
        // the getter returns.
        this.bodyHeight = bodyHeight/100;
        this.bodyWeight = bodyWeight;
        float bmi = this.bodyWeight / (this.bodyHeight*this.bodyHeight);
        DecimalFormat df = new DecimalFormat("0.0"); // 格式化 bmi 的数值精度
        // For example, 70 at 1.75 gives 22.857..., which is formatted as "22.9".
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        userBMI = df.format(bmi);
    }

    public int getSex() { return sex; }

    public float getBodyHeight() {
        return bodyHeight;
    }

    public float getBodyWeight() {
        return bodyWeight;
    }

    public String getUserBMI() {
        return userBMI;
    }
}
