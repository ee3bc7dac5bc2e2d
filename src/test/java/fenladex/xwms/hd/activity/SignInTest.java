package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fenladex.xwms.hd.AppTest;

public class SignInTest extends AppTest {
    @Test
    public void signInOpensTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        System.out.println(screenText(main));
    }
}
