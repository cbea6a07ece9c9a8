/*
 * Holds ready-made composable lambdas for a sign-up screen: the back icon, field labels, clear
 * icons, validation messages, button contents and two complete screen instances. Each is a val of
 * an object, so every lambda is built once and callers share that one instance across
 * compositions. Label and button pieces only draw; click handling and placement come from the
 * slots they are passed into. The last two members call SignUpContent with different
 * SignUpViewData.
 */
package signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrebex.androidapp.R.drawable
import com.garrebex.core.R.font
import com.garrebex.core.R.string
import theme.AppTheme

/**
 * Members are created once, when the object is first accessed, and read-only afterwards.
 */
internal object SignUpContentSingletons {
  /**
   * The right-pointing arrow drawable is turned 180 degrees so it points left. Its tint comes from
   * LocalContentColor at composition time, so it follows the color of the surrounding container.
   */
  val backArrowIcon: @Composable () -> Unit = {
    Icon(
      modifier = Modifier
        .rotate(180F),
      painter = painterResource(id = drawable.ic_arrow_right),
      contentDescription = "Back",
      tint = LocalContentColor.current,
    )
  }

  /**
   * The icon has a null contentDescription because the text next to it already names the field.
   * Both sit in a row with a 6 dp gap, centred vertically.
   */
  val nameLabel: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        painter = painterResource(id = drawable.ic_profile),
        contentDescription = null,
      )
      Text(
        text = stringResource(id = string.profile_name_placeholder),
      )
    }
  }

  /**
   * This only draws the icon; any clearing action must come from whatever wraps it.
   */
  val clearNameIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Clear name",
    )
  }

  val nameErrorText: @Composable () -> Unit = {
    Text(
      text = stringResource(id = string.Please_enter_your_name),
    )
  }

  /**
   * The RowScope receiver lets this fill a Row-based slot such as button content.
   * Color.Unspecified stops the content color from tinting the multicolour logo.
   */
  val googleButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(id = com.appsflyer.R.drawable.googleg_standard_color_18),
      contentDescription = stringResource(id = string.login_sign_in_with_google_button_title),
      tint = Color.Unspecified,
    )
    Text(
      modifier = Modifier.padding(6.dp),
      text = stringResource(id = string.login_sign_in_with_google_button_title),
    )
  }

  /**
   * Follows the same icon-plus-text layout as nameLabel, using the email drawable and string.
   */
  val emailLabel: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        painter = painterResource(id = drawable.ic_email),
        contentDescription = null,
      )
      Text(
        text = stringResource(id = string.E_mail),
      )
    }
  }

  val clearUsernameIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Clear username",
    )
  }

  val emailErrorText: @Composable () -> Unit = {
    Text(
      text = stringResource(id = string.You_need_to_enter_your_e_mail),
    )
  }

  /**
   * The 16 sp size with 24 sp line height, weight 700, the sf font and the sfBlack theme color are
   * all set directly rather than taken from a typography style.
   */
  val continueWithEmailText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = string.Continue_with_email),
      color = AppTheme.colors.sfBlack,
      fontSize = 16.sp,
      fontWeight = FontWeight(700),
      fontFamily = FontFamily(Font(resId = font.sf)),
      lineHeight = 24.sp,
    )
  }

  val passwordErrorText: @Composable () -> Unit = {
    Text(
      text = stringResource(id = string.You_need_to_enter_a_password),
    )
  }

  val passwordLabel: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // This icon comes from the core module's resources, while the other label icons use the app
      // module's drawables.
      Icon(
        painter = painterResource(id = com.garrebex.core.R.drawable.ic_password),
        contentDescription = null,
      )
      Text(
        text = stringResource(id = string.Password),
      )
    }
  }

  /**
   * This uses the same string as logInTextButton but the explicit sf font styling of
   * continueWithEmailText.
   */
  val logInText: @Composable RowScope.() -> Unit = {
    Text(
      modifier = Modifier,
      text = stringResource(id = string.already_got_an_account_log_in),
      color = AppTheme.colors.sfBlack,
      fontSize = 16.sp,
      fontWeight = FontWeight(700),
      fontFamily = FontFamily(Font(resId = font.sf)),
      lineHeight = 24.sp,
    )
  }

  /**
   * Underlined and styled through AppTheme.typography.textButton instead of explicit font
   * settings.
   */
  val logInTextButton: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = string.already_got_an_account_log_in),
      color = AppTheme.colors.sfBlack,
      textDecoration = TextDecoration.Underline,
      style = AppTheme.typography.textButton,
    )
  }

  /**
   * Shows the screen with every SignUpViewData field at its default value.
   */
  val defaultSignUpContent: @Composable () -> Unit = {
    SignUpContent(viewData = SignUpViewData())
  }

  /**
   * Only isShowingSignUpOptions is set to false; every other field keeps its default.
   */
  val signUpContentWithoutOptions: @Composable () -> Unit = {
    SignUpContent(viewData = SignUpViewData(isShowingSignUpOptions = false))
  }
}
