/*
 * Holds two int values, x and y, and getXY writes them to the error log as digits joined with no
 * separator between them.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ModelTest;

import android.util.Log;

public class Foo implements IFoo{
    private static final String TAG = "Foo : ";
    int x,y;
    public  Foo(){
        x = x;
        y = y;
    }
    public  Foo(int x,int y){
        this.x = x;
        this.y=y;
    }
    public void getXY(){
        Log.e(TAG,String.valueOf(x)+String.valueOf(y));
    }
}
